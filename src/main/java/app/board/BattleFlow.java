/*
 * Ends a match on the board. parkFinishedPawn runs as a pawn finishes: it bumps that lane's
 * counter and parks the pawn near path index 56. Once the counter equals GameScreen.pawnsToWin, it
 * credits a LudoGame tally and calls showResultPanel. showResultPanel builds the overlay in
 * GameScreen.effectGroup, stores the panel in GameScreen.resultPanel for showResult to place the
 * banner, slides the group in, and then hooks up the home and replay buttons. Replay calls
 * advanceStage, which slides the group out, clears and nulls effectGroup, and opens a new
 * GameScreen for the same boardType; state passes between these methods through static fields of
 * GameScreen and LudoGame.
 */
package app.board;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import ludo.core.LudoGame;

public class BattleFlow {
    /**
     * Adds the win or lose banner to effectGroup only when this pawn's lane counter equals
     * GameScreen.pawnsToWin; otherwise nothing is drawn. The banner x comes from
     * GameScreen.resultPanel, so showResultPanel has to assign it first.
     */
    public static void showResult(DiceSprite pawnSprite) {
        // boardType picks the banner set. Type 1 is a win or lose pair keyed on lane position 1,
        // types 2 to 4 label players by number, and types 5 and 6 pair player 1 with computer
        // banners. Any other boardType adds no banner, and so does a position that has no branch
        // under its type.
        if (GameScreen.boardType == 1) {
            if (pawnSprite.slotGroup.counter == GameScreen.pawnsToWin) {
                if (pawnSprite.slotGroup.position == 1) {
                    // The third argument centres the pawn's width on the panel's width and shifts
                    // it by 524.8: with a 600-wide panel and a 40-wide pawn it is 300 - 20 + 524.8
                    // = 804.8. Every banner in this method uses the same placement and size and
                    // differs only in image.
                    SpriteFactory.addSprite("result/youwin.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                } else {
                    // On board type 1 any position other than 1 gets the lose banner.
                    SpriteFactory.addSprite("result/youlose.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                }
            }
        } else if (GameScreen.boardType >= 2 && GameScreen.boardType < 5) {
            if (pawnSprite.slotGroup.counter == GameScreen.pawnsToWin) {
                if (pawnSprite.slotGroup.position == 1) {
                    SpriteFactory.addSprite("result/player1win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                } else if (pawnSprite.slotGroup.position == 2) {
                    SpriteFactory.addSprite("result/player2win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                } else if (pawnSprite.slotGroup.position == 3) {
                    SpriteFactory.addSprite("result/player3win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                } else if (pawnSprite.slotGroup.position == 4) {
                    SpriteFactory.addSprite("result/player4win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                }
            }
        } else if (GameScreen.boardType == 5) {
            if (pawnSprite.slotGroup.counter == GameScreen.pawnsToWin) {
                if (pawnSprite.slotGroup.position == 1) {
                    SpriteFactory.addSprite("result/player1win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                } else if (pawnSprite.slotGroup.position == 2) {
                    // Board type 5 has banners only for positions 1 to 3, so a position 4 lane
                    // reaching pawnsToWin draws none here.
                    SpriteFactory.addSprite("result/comp1win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                } else if (pawnSprite.slotGroup.position == 3) {
                    SpriteFactory.addSprite("result/comp2win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                }
            }
        } else if (GameScreen.boardType == 6) {
            if (pawnSprite.slotGroup.counter == GameScreen.pawnsToWin) {
                if (pawnSprite.slotGroup.position == 1) {
                    SpriteFactory.addSprite("result/player1win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                } else if (pawnSprite.slotGroup.position == 2) {
                    SpriteFactory.addSprite("result/comp1win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                } else if (pawnSprite.slotGroup.position == 3) {
                    SpriteFactory.addSprite("result/comp2win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                } else if (pawnSprite.slotGroup.position == 4) {
                    SpriteFactory.addSprite("result/comp3win.png", 166.49998f, (GameScreen.resultPanel.getWidth()/2.0f)-(pawnSprite.getWidth()/2.0f) + 524.8f, 396, 38.399998f, 1, 1, true, Touchable.disabled, GameScreen.effectGroup);
                }
            }
        }
    }

    /**
     * Leaves the result panel and starts a fresh GameScreen on the same board type. Because of the
     * guard below, a second replay tap during the 0.6 s slide-out is ignored, and so is a call
     * after the group has been nulled.
     */
    public static void advanceStage() {
        // only restart once the result panel has no pending actions
        if (GameScreen.effectGroup==null || GameScreen.effectGroup.getActions().size!=0){
            return;
        }
        // Shadows and hands are hidden before the slide-out starts, not in its callback, so they
        // are already gone while the panel moves.
        ScreenLayout.hideAllShadows();
        ScreenLayout.hideAllHands();
        // The group slides from x 0 to 720 with swingIn, to the side opposite the -720 start used
        // by showResultPanel. The screen changes only once this move ends.
        GameScreen.effectGroup.addAction(Actions.sequence(Actions.moveTo(720, 0, 0.6f, Interpolation.swingIn), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Clearing, removing and nulling the group detaches the overlay and makes later
                // advanceStage calls stop at the null guard. showResultPanel cannot run again
                // until effectGroup is non-null once more.
                if (GameScreen.effectGroup!=null) {
                    GameScreen.effectGroup.clear();
                    GameScreen.effectGroup.remove();
                    GameScreen.effectGroup = null;
                    GameScreen.group.setTouchable(Touchable.disabled);
                }
                // Each new GameScreen gets 0 and the current boardType, and any boardType outside
                // 1, 2, 3, 5 and 6 falls to board 4. Board types 5 and 6 skip
                // ScreenLayout.startNextStage, while every other type calls it after setScreen.
                if (GameScreen.boardType == 5) {
                    LudoGame.instance.setScreen(new GameScreen(0,5));
                } else if (GameScreen.boardType == 6) {
                    LudoGame.instance.setScreen(new GameScreen(0,6));
                } else {
                    if (GameScreen.boardType == 1) {
                        LudoGame.instance.setScreen(new GameScreen(0,1));
                    } else if (GameScreen.boardType == 2) {
                        LudoGame.instance.setScreen(new GameScreen(0,2));
                    } else if (GameScreen.boardType == 3) {
                        LudoGame.instance.setScreen(new GameScreen(0,3));
                    } else {
                        LudoGame.instance.setScreen(new GameScreen(0,4));
                    }
                    // Called after setScreen, so the new GameScreen already exists when this runs.
                    ScreenLayout.startNextStage();
                }
            }
        })));
    }

    /**
     * Runs as a pawn finishes. It bumps the lane counter, parks the pawn at an offset from path
     * index 56 chosen by lane position and counter, and when the counter equals
     * GameScreen.pawnsToWin it updates a LudoGame tally and opens the result panel.
     */
    public static void parkFinishedPawn(DiceSprite pawnSprite) {
        // forever repeats an instant scaleTo, re-applying 0.5 on each act. The parked pawn
        // therefore stays at half scale even if other scale actions run on it.
        pawnSprite.addAction(Actions.forever(Actions.scaleTo(0.5f, 0.5f)));
        // finished pawns are spread around path index 56 so they do not overlap
        if (pawnSprite.slotGroup.position==1){
            // The counter rises by one for each pawn parked in this lane. The first three get
            // their own offsets, and the fourth and any later ones share the last: the second lane
            // 1 pawn lands at path[56].x - 5, path[56].y - 8.
            pawnSprite.slotGroup.counter = pawnSprite.slotGroup.counter +1;
            if (pawnSprite.slotGroup.counter==1){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x+5, MoveAnimator.path.get(56).y-8);
            } else if (pawnSprite.slotGroup.counter==2){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x-5, MoveAnimator.path.get(56).y-8);
            }else if (pawnSprite.slotGroup.counter==3){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x-10, MoveAnimator.path.get(56).y-8);
            }else {
                pawnSprite.setPosition(MoveAnimator.path.get(56).x-20, MoveAnimator.path.get(56).y-8);
            }
            // The test is equality, so a lane stops here until it reaches pawnsToWin exactly. A
            // counter that goes past pawnsToWin never opens the panel.
            if (pawnSprite.slotGroup.counter != GameScreen.pawnsToWin) {
                return;
            }
            // Credited only on the call where the counter reaches pawnsToWin, so the tally rises
            // once and not on later finishes that push the counter past it.
            LudoGame.playerOneWins++;
        } else if (pawnSprite.slotGroup.position==2){
            // Lane 2 stacks pawns vertically at x + 5, at y + 2, y - 7, y - 16 and then y - 27,
            // stepping by 9, 9 and 11.
            pawnSprite.slotGroup.counter = pawnSprite.slotGroup.counter +1;
            if (pawnSprite.slotGroup.counter==1){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x+5, MoveAnimator.path.get(56).y+2);
            }else if (pawnSprite.slotGroup.counter==2){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x+5, MoveAnimator.path.get(56).y-7);
            }else if (pawnSprite.slotGroup.counter==3){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x+5, MoveAnimator.path.get(56).y-16);
            }else {
                pawnSprite.setPosition(MoveAnimator.path.get(56).x+5, MoveAnimator.path.get(56).y-27);
            }
            if (pawnSprite.slotGroup.counter != GameScreen.pawnsToWin) {
                return;
            }
            LudoGame.playerTwoWins++;
        } else if (pawnSprite.slotGroup.position==3){
            // Lane 3 keeps y - 10 and shifts x by -7, 0, -14 and then -21.
            pawnSprite.slotGroup.counter = pawnSprite.slotGroup.counter +1;
            if (pawnSprite.slotGroup.counter==1){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x-7, MoveAnimator.path.get(56).y-10);
            }else if (pawnSprite.slotGroup.counter==2){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x, MoveAnimator.path.get(56).y-10);
            }else if (pawnSprite.slotGroup.counter==3){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x-14, MoveAnimator.path.get(56).y-10);
            }else {
                pawnSprite.setPosition(MoveAnimator.path.get(56).x-21, MoveAnimator.path.get(56).y-10);
            }
            if (pawnSprite.slotGroup.counter != GameScreen.pawnsToWin) {
                return;
            }
            // On board type 1, lane position 3 credits the computer tally; on any other board type
            // it credits player three.
            if (GameScreen.boardType==1){
                LudoGame.computerWins++;
            }else {
                LudoGame.playerThreeWins++;
            }
        } else {
            // Any position other than 1, 2 and 3 lands here, so it is parked and credited as lane
            // 4. Its pawns stack at x with y + 2, y - 7, y - 16 and then y - 25.
            pawnSprite.slotGroup.counter = pawnSprite.slotGroup.counter +1;
            if (pawnSprite.slotGroup.counter==1){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x, MoveAnimator.path.get(56).y+2);
            }else if (pawnSprite.slotGroup.counter==2){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x, MoveAnimator.path.get(56).y-7);
            }else if (pawnSprite.slotGroup.counter==3){
                pawnSprite.setPosition(MoveAnimator.path.get(56).x, MoveAnimator.path.get(56).y-16);
            }else {
                pawnSprite.setPosition(MoveAnimator.path.get(56).x, MoveAnimator.path.get(56).y-25);
            }
            if (pawnSprite.slotGroup.counter != GameScreen.pawnsToWin) {
                return;
            }
            LudoGame.playerFourWins++;
        }
        // Reached only after one of the tally increments above, so the panel opens on the call
        // where a lane's counter equals pawnsToWin.
        showResultPanel(pawnSprite);
    }

    /**
     * Requires GameScreen.effectGroup to be non-null. The group starts at x -720 and slides to 0
     * over 0.6 s. The 3000 by 3000 black rect goes into GameScreen.group, under the panel.
     */
    public static void showResultPanel(final DiceSprite pawnSprite) {
        // The black rect goes into GameScreen.group rather than effectGroup. It stays still while
        // the panel slides, and advanceStage's effectGroup.clear() does not remove it.
        Actor sprite = SpriteFactory.addSprite("object/blackrect.png", -300, -300, 3000, 3000, 1, 1, false, Touchable.disabled, GameScreen.group);
        // Puts the group 720 units to the left, so the moveTo (0, 0) below slides it in across
        // that distance.
        GameScreen.effectGroup.setPosition(-720, 0);
        sprite.setVisible(true);
        // The dice is disabled and hidden so no roll can start while the result is showing.
        GameScreen.diceImage.setTouchable(Touchable.disabled);
        GameScreen.diceImage.setVisible(false);
        // The panel is Touchable.disabled, so effectGroup.hit in the listener skips it and returns
        // only enabled actors such as the two buttons.
        GameScreen.resultPanel = SpriteFactory.addButton("assert/resultpanel.png", 35.28f, 495.36f, 649.44f, 448, 1, 1, true, Touchable.disabled, GameScreen.effectGroup, "");
        // The final string arguments, "lobby" and "replay", are the names the touch listener
        // compares to choose between home and replay.
        SpriteFactory.addButton("assert/home.png", 115.2f, 576, 208.79999f, 64.8f, 1, 1, true, Touchable.enabled, GameScreen.effectGroup, "lobby");
        SpriteFactory.addButton("assert/replay.png", 396, 576, 208.79999f, 64.8f, 1, 1, true, Touchable.enabled, GameScreen.effectGroup, "replay");
        showResult(pawnSprite);
        // The touch listener is attached only after the slide-in ends, so home and replay cannot
        // fire mid-slide. The same step locks input and disables the board controls, so the
        // listener is always in place before render stops acting the stage.
        GameScreen.effectGroup.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.6f, Interpolation.swingOut), Actions.run(new Runnable() {
            @Override
            public void run() {
                // inputLocked stays true until the listener hits a named actor and sets it back to
                // false.
                GameScreen.inputLocked = true;
                ScreenLayout.disableAllPawns();
                GameScreen.hideHands();
                ScreenLayout.hideAllShadows();
                GameScreen.group.setTouchable(Touchable.disabled );
                GameScreen.effectGroup.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Only the first pointer is handled. The x and y values arrive in
                        // effectGroup's local coordinates, which is what hit expects.
                        if (pointer == 0) {
                            final Actor hit = GameScreen.effectGroup.hit(x, y, true);
                            // Unnamed actors are skipped. Any named hit clears inputLocked and
                            // plays a 0.1 s shrink and a 0.1 s grow before its name is checked, so
                            // navigation waits about 0.2 s.
                            if (hit != null && hit.getName() != null) {
                                GameScreen.inputLocked = false;
                                hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.1f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("lobby".equals(hit.getName())) {
                                            LudoGame.instance.setScreen(new MenuScreen());
                                        } else if ("replay".equals(hit.getName())) {
                                            // advanceStage returns without leaving if effectGroup
                                            // is null or still has an action running.
                                            advanceStage();
                                            if (!LudoGame.soundMuted) {
                                                LudoGame.rollingSound.setVolume(LudoGame.rollingSound.play(), 0.0f);
                                            }
                                        }
                                    }
                                })));
                            }
                        }
                        // Returning false leaves the touch unhandled, so this listener gets no
                        // touchUp or touchDragged for it and the event keeps propagating.
                        return false;
                    }
                });

            }
        })));
    }
}
