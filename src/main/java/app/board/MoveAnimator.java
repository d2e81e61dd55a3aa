package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import ludo.core.LudoGame;

/**
 * Animación del movimiento de fichas por el camino del jugador activo
 */
public class MoveAnimator {

    /**
     * The path is reselected on every call from activePlayer, which must be 1 to 4. Any other
     * value reuses the previous call's path, which is null before any call.
     */
    static ArrayList<Vector2> path; // path of the active player
    /**
     * This is lowered by one per finished step. TouchHandler accepts only 1 or 6 to bring a piece
     * out of home and resets it to -1.
     */
    public static int remainingSteps; // steps still to be moved
    /**
     * Below 6 and 6 or more take different branches when a move ends.
     */
    public static int lastRoll = 0;

    /**
     * Método para animar el movimiento de la ficha
     */
    public static void animateStep(final DiceSprite sprite) {
        // Select the path of the active player
        if (GameScreen.activePlayer==1) {
            // Each call moves one cell and recurses from the completion callback, so a move of n
            // steps is n chained sequences of 0.3 s each. For example, number 5 with
            // remainingSteps 3 visits path cells 5, 6 and 7 and ends with number 8.
            path = GameScreen.redPath;
        } else if (GameScreen.activePlayer==2) {
            path = GameScreen.greenPath;
        } else if (GameScreen.activePlayer==3) {
            path = GameScreen.yellowPath;
        } else if (GameScreen.activePlayer==4) {
            path = GameScreen.bluePath;
        }

        // If number is less than 57 then perform some actions
        if (sprite.number < 57) {

            // Get the position x of sprite in path and subtract half of pawnOffset from it
            float new_x = path.get(sprite.number).x - GameScreen.pawnOffset / 2f + sprite.getWidth() / 3;
            // Same procedure but with y axis
            float new_y = path.get(sprite.number).y - GameScreen.pawnOffset / 2f + sprite.getHeight() / 3;

            // With number 57 or more nothing is queued and remainingSteps stays unchanged. Example
            // offset: cell x 100, pawnOffset 40, width 30 gives 100 - 20 + 10 = 90.
            sprite.addAction(Actions.sequence(
                    // Scale piece to normal size
                    Actions.scaleTo(1f,1f,0.1f),

                    // Move the piece to the new position
                    Actions.moveTo(new_x,new_y,0.2f),

                    Actions.run(new Runnable() {
                        // number and remainingSteps change only after the move finishes, so code
                        // reading them mid-animation sees the values from before the step.
                        @Override
                        public void run() {

                            // If sound is not muted then play the step sound
                            if (!LudoGame.soundMuted) {LudoGame.clockwiseSound.setVolume(LudoGame.clockwiseSound.play(),0.5f);}

                            // Increment piece number
                            sprite.number = (sprite.number) + 1;

                            // Decrement steps remaining
                            remainingSteps = remainingSteps - 1;

                            // If still moves are remaning to be done
                            if (remainingSteps > 0) {
                                // Continue animating step
                                animateStep(sprite);
                            } else {
                                // If the piece did not stop on a star block
                                if (sprite.number!=9 && sprite.number!=14 && sprite.number!=22 && sprite.number!=27 && sprite.number!=35 && sprite.number!=40 && sprite.number!=48) {

                                    // Obtener la pieza a devolver a su slot
                                    GameScreen.pickedPiece = GameScreen.findCapture(sprite);
                                    // If there is a piece, move it back to its slot
                                    if (GameScreen.pickedPiece != null) {
                                        // The captured piece goes back along currentPath, not
                                        // path. With number 0 the index is -1, and moveToIndex
                                        // does nothing, so the piece keeps its number.
                                        moveToIndex(GameScreen.pickedPiece,GameScreen.activePath,GameScreen.pickedPiece.number - 1);
                                    } else {
                                        // After a roll below 6, any stop other than exactly
                                        // targetIndex returns here. The dice is not re-enabled and
                                        // showScreenForState is not called; only the sound plays
                                        // after 0.6 s.
                                        if (lastRoll < 6) {
                                            if (sprite.number != GameScreen.targetIndex) {
                                                GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        DiceStateController.updateDiceState();
                                                    }
                                                })));
                                                return;
                                            }
                                            BattleFlow.parkFinishedPawn(sprite);

                                            // For players 2-4 on these board types, disable roll button
                                            if (GameScreen.activePlayer == 3 || GameScreen.activePlayer == 2 || GameScreen.activePlayer == 4) {
                                                // pickedPiece is always null in this branch, so only
                                                // the player and board type decide. The dice stays
                                                // disabled, and the selection is reset after the
                                                // delay.
                                                if ((GameScreen.boardType == 1 || GameScreen.boardType == 5 || GameScreen.boardType == 6) && GameScreen.pickedPiece == null) {
                                                    GameScreen.diceImage.setTouchable(Touchable.disabled);
                                                    GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            GameScreen.diceImage.setTouchable(Touchable.disabled);
                                                            GameScreen.rollDice();
                                                            ScreenLayout.showScreenForState();
                                                        }
                                                    })));
                                                    return;
                                                }
                                            }
                                        } else {
                                            // After a roll of 6, reaching or passing
                                            // targetIndex counts, not only an exact stop.
                                            if (sprite.number >= GameScreen.targetIndex) {
                                                BattleFlow.parkFinishedPawn(sprite);
                                            }
                                            sprite.refreshFrame();
                                            GameScreen.group.addActor(sprite);

                                            // For players 2-4 on these board types, disable roll button
                                            if (GameScreen.activePlayer == 3 || GameScreen.activePlayer == 2 || GameScreen.activePlayer == 4) {
                                                if ((GameScreen.boardType == 1 || GameScreen.boardType == 5 || GameScreen.boardType == 6) && GameScreen.pickedPiece == null) {
                                                    GameScreen.diceImage.setTouchable(Touchable.disabled);
                                                    GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            GameScreen.diceImage.setTouchable(Touchable.disabled);
                                                            GameScreen.rollDice();
                                                            ScreenLayout.showScreenForState();
                                                        }
                                                    })));
                                                    return;
                                                }
                                            }
                                        }
                                        // This is reached only when no branch above returned, that
                                        // is, for player 1 or for board types other than 1, 5 and
                                        // 6.
                                        GameScreen.diceImage.setTouchable(Touchable.enabled);
                                    }

                                } else {
                                    // Star block
                                    if (lastRoll < 6) {
                                        // Star cells skip findCapture entirely, so nothing is
                                        // captured there. After a roll below 6 this returns
                                        // without re-enabling the dice.
                                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {

                                            @Override
                                            public void run() {
                                                DiceStateController.updateDiceState();
                                            }
                                        })));
                                        sprite.refreshFrame();
                                        GameScreen.group.addActor(sprite);
                                        return;
                                    }
                                    sprite.refreshFrame();
                                    GameScreen.group.addActor(sprite);

                                    // For players 2-4 on these board types, disable roll button
                                    if (GameScreen.activePlayer == 3 || GameScreen.activePlayer == 2 || GameScreen.activePlayer == 4) {
                                        if (GameScreen.boardType == 1 || GameScreen.boardType == 5 || GameScreen.boardType == 6) {
                                            GameScreen.diceImage.setTouchable(Touchable.disabled);
                                            GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GameScreen.diceImage.setTouchable(Touchable.disabled);
                                                    // Reset Selected Dice
                                                    GameScreen.rollDice();
                                                    ScreenLayout.showScreenForState();
                                                }
                                            })));
                                        } else {
                                            GameScreen.diceImage.setTouchable(Touchable.enabled);
                                        }
                                    } else {
                                        GameScreen.diceImage.setTouchable(Touchable.enabled);
                                    }
                                }

                                // This runs for every end of move that did not return early,
                                // including after a capture has been started.
                                ScreenLayout.showScreenForState();
                            }
                        }
                    })));

        }
    }

    /**
     * This slides the given sprite to currentPath[index] in 0.07 s, then sends
     * GameScreen.pickedPiece to the slot of sprite.slotGroup. The callback reads pickedPiece when it
     * runs, and it is the same piece as the argument only if pickedPiece does not change during
     * the move. A negative index does nothing.
     */
    public static void moveToIndex(final DiceSprite sprite, final ArrayList<Vector2> currentPath, final int index) {

        // If the prescribed index is not negative
        if (index >= 0) {

            sprite.addAction(Actions.sequence(
                    // Move the piece to the new position
                    Actions.moveTo(currentPath.get(index).x, currentPath.get(index).y, 0.07f),
                    // Then send the picked piece back to its slot
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            // If index not negative then move
                            if (index >= 0) {
                                // Set new position
                                Vector2 new_position = sprite.slotGroup.getSlotPosition();

                                // Putting in the slot
                                GameScreen.pickedPiece.addAction(Actions.moveTo(new_position.x, new_position.y, 0.5f));

                                // Back in its slot
                                GameScreen.pickedPiece.number = -1;

                                // If no slot is available, hide the dice
                                if (SlotGroup.countMovable(sprite.slotGroup) == 0) {
                                    // visible is only ever cleared here, never set back to true.
                                    sprite.slotGroup.visible = false;
                                }

                                // Change state of roll button to enabled
                                GameScreen.diceImage.setTouchable(Touchable.enabled);

                                // For players 2-4 on these board types, disable roll button
                                if (GameScreen.activePlayer == 3 || GameScreen.activePlayer == 2 || GameScreen.activePlayer == 4) {
                                    if (GameScreen.boardType == 1 || GameScreen.boardType == 5 || GameScreen.boardType == 6) {
                                        // For players 2 to 4 on board types 1, 5 and 6, the enable
                                        // just above is overridden within the same run.
                                        GameScreen.diceImage.setTouchable(Touchable.disabled);
                                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                GameScreen.diceImage.setTouchable(Touchable.disabled);
                                                GameScreen.rollDice();
                                                ScreenLayout.showScreenForState();
                                            }
                                        })));
                                    }
                                }
                            }
                        }
                    })
            ));

        }

    }

}
