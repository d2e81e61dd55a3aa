/*
 * Passes the dice to the next seat after a turn, working only on static state in GameScreen. The
 * next seat depends on GameScreen.boardType: boards 1 and 2 alternate between seats 1 and 3,
 * boards 3 and 5 cycle 1, 2, 3, and boards 4 and 6 cycle 1 to 4. Each branch updates activePlayer,
 * resets the dice texture, moves diceImage to the new seat's corner, sets whether it can be
 * touched, and calls ScreenLayout.showScreenForState. On boards 1, 5 and 6, passing to any seat
 * but 1 leaves the dice disabled and queues a rollDice on GameScreen.delayActor 0.9 s later. Any
 * boardType outside 1 to 6 matches no case and changes nothing.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import static com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
import static com.badlogic.gdx.scenes.scene2d.Touchable.enabled;

/**
 * Kontroler stanu kości.
 * Aktualizuje stan kości oraz pozycję na planszy przy zmianie stanu i typu planszy.
 */
public class DiceStateController {

    /**
     * Aktualizuje stan kości i jej pozycję na planszy.
     *
     * @see GameScreen#activePlayer
     * @see GameScreen#boardType
     * @see ScreenLayout#showScreenForState()
     */
    public static void updateDiceState() {

        /**
         * Aktualizuje pozycję kości zgodnie z typem planszy.
         * @see GameScreen#boardType
         */
            switch (GameScreen.boardType) {
                // Seat 3 is reached only from seat 1. The else branch catches every other
                // activePlayer value, so a stray value such as 2 or 4 also hands the dice back to
                // seat 1.
                case 1: // jak plansza 2, ale kość wyłączona i ruch kontynuowany z opóźnieniem
                    if (GameScreen.activePlayer == 1) {
                        GameScreen.activePlayer = 3;
                        // The dice is disabled before the screen is refreshed, so no tap on it is
                        // accepted while the delayed roll is pending.
                        GameScreen.diceImage.setTouchable(disabled);   //wyłączyć kosc

                        // Every branch swaps in a freshly loaded default face, so the new seat
                        // never sees the last rolled value.
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.rightColumnX, GameScreen.rightRowY);
                        // Here showScreenForState runs after position and touchability are set,
                        // but before the delayed roll is queued.
                        ScreenLayout.showScreenForState();
                        // The Runnable is scene2d action work, so it fires from delayActor's act
                        // calls. The 0.9 s only counts down while that actor is being acted.
                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.9f),
                                Actions.run(new Runnable() {
                                    public void run() {
                                        // Touchability is forced off again at fire time. Whatever
                                        // changed it during the 0.9 s, the dice is disabled when
                                        // rollDice runs.
                                        GameScreen.diceImage.setTouchable(disabled);
                                        // This method never calls rollDice directly. In the
                                        // delayed branches it runs only from this Runnable, after
                                        // showScreenForState has already run for the new player.
                                        GameScreen.rollDice();
                                    }
                                })));
                    } else {
                        GameScreen.activePlayer = 1;
                        // In this branch the screen is refreshed before the drawable, position and
                        // touchability are changed for seat 1.
                        ScreenLayout.showScreenForState();
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.leftRowY);
                        // Only seat 1 gets a touchable dice on board 1, so the roll waits for
                        // input instead of being scheduled.
                        GameScreen.diceImage.setTouchable(enabled);
                    }
                    break;

                // On board 2 both seats get the dice passed enabled, and no delayed rollDice
                // is started.
                case 2:
                    // Board 2 uses the same alternation and coordinates as board 1. Seat 3 is the
                    // right column on the right row and seat 1 the left column on the left row.
                    if (GameScreen.activePlayer == 1) {
                        GameScreen.activePlayer = 3;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.rightColumnX, GameScreen.rightRowY);
                    } else {
                        GameScreen.activePlayer = 1;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.leftRowY);
                    }
                    // This is set after the if/else, so it applies to whichever seat was chosen.
                    GameScreen.diceImage.setTouchable(enabled);
                    ScreenLayout.showScreenForState();
                    break;

                // This is a three-seat cycle: 1 to 2, 2 to 3, and anything else back to 1. For
                // example, activePlayer 3 falls through to the else and becomes 1.
                case 3:
                    if (GameScreen.activePlayer == 1) {
                        GameScreen.activePlayer = 2;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        // Seat 2 mixes axes and sits at (leftColumnX, rightRowY), on the left
                        // column but on the right row.
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.rightRowY);
                    } else if (GameScreen.activePlayer == 2) {
                        GameScreen.activePlayer = 3;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.rightColumnX, GameScreen.rightRowY);
                    } else {
                        // The else also covers out-of-range values such as 4 or 0, which reset to
                        // seat 1.
                        GameScreen.activePlayer = 1;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.leftRowY);
                    }
                    // All three seats on board 3 get an enabled dice, and nothing is scheduled, so
                    // every turn waits for a tap.
                    GameScreen.diceImage.setTouchable(enabled);
                    ScreenLayout.showScreenForState();
                    break;


                // This is a four-seat cycle: 1 to 2, 2 to 3, 3 to 4, and anything else back to 1.
                case 4:
                    if (GameScreen.activePlayer == 1) {
                        GameScreen.activePlayer = 2;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.rightRowY);
                    } else if (GameScreen.activePlayer == 2) {
                        GameScreen.activePlayer = 3;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.rightColumnX, GameScreen.rightRowY);
                    } else if (GameScreen.activePlayer == 3) {
                        // Worked case: from seat 3 the dice goes to seat 4 at (rightColumnX,
                        // leftRowY), the fourth corner, which the other boards never use.
                        GameScreen.activePlayer = 4;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.rightColumnX, GameScreen.leftRowY);
                    } else {
                        // Seat 4 and any other unmatched value wrap to seat 1 at the left column
                        // and left row.
                        GameScreen.activePlayer = 1;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.leftRowY);
                    }
                    // As on boards 2 and 3, every seat here waits for a tap.
                    GameScreen.diceImage.setTouchable(enabled);
                    ScreenLayout.showScreenForState();
                    break;

                // This uses the same cycle and coordinates as board 3. Seats 2 and 3 get the dice
                // passed disabled and move on through the delayed rollDice. Only the return to
                // seat 1 passes enabled, and that branch starts no delayed action.
                case 5: // jak plansza 3, ale kość wyłączona i ruch kontynuowany z opóźnieniem
                    if (GameScreen.activePlayer == 1) {
                        GameScreen.activePlayer = 2;
                        // Disabling first keeps the dice inert from the moment activePlayer
                        // changes until the scheduled roll fires.
                        GameScreen.diceImage.setTouchable(disabled);   //wyłączyć kosc

                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.rightRowY);
                        ScreenLayout.showScreenForState();
                        // Each pass to seat 2 queues its own action on delayActor. If this method
                        // ran twice within 0.9 s, both actions would stay queued and each would
                        // call rollDice.
                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.9f),
                                Actions.run(new Runnable() {
                                    public void run() {
                                        GameScreen.diceImage.setTouchable(disabled);
                                        GameScreen.rollDice();
                                    }
                                })));
                    } else if (GameScreen.activePlayer == 2) {
                        // Seat 3 gets the same disabled hand-off and delayed roll as seat 2, at
                        // the right column and right row.
                        GameScreen.activePlayer = 3;
                        GameScreen.diceImage.setTouchable(disabled);   //wyłączyć kosc

                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.rightColumnX, GameScreen.rightRowY);
                        ScreenLayout.showScreenForState();
                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.9f),
                                Actions.run(new Runnable() {
                                    public void run() {
                                        GameScreen.diceImage.setTouchable(disabled);
                                        GameScreen.rollDice();
                                    }
                                })));
                    } else {
                        // Seat 3, like any unmatched value, returns the dice to seat 1.
                        GameScreen.activePlayer = 1;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.leftRowY);
                        // Here touchability is set before showScreenForState, unlike the seat 1
                        // branch of board 1.
                        GameScreen.diceImage.setTouchable(enabled);
                        ScreenLayout.showScreenForState();
                    }

                    break;

                // This uses the same cycle and coordinates as board 4. Seats 2, 3 and 4 each move
                // on through their own delayed rollDice Runnable. Position and state are set
                // before showScreenForState here, which boards 1 and 5 do not do.
                case 6: // jak plansza 4, ale kość wyłączona i ruch kontynuowany z opóźnieniem
                    // Seat 2 of board 6 sits at the same corner as on board 4, but receives the
                    // dice disabled.
                    if (GameScreen.activePlayer == 1) {
                        GameScreen.activePlayer = 2;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.rightRowY);
                        GameScreen.diceImage.setTouchable(disabled);   //wyłączyć kosc
                        ScreenLayout.showScreenForState();
                        // The action is queued after the screen refresh, so the refreshed view
                        // shows the disabled dice at its new corner for 0.9 s before the roll.
                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.9f),
                                Actions.run(new Runnable() {
                                    public void run() {
                                        GameScreen.diceImage.setTouchable(disabled);
                                        GameScreen.rollDice();
                                    }
                                })));
                    } else if (GameScreen.activePlayer == 2) {
                        GameScreen.activePlayer = 3;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.rightColumnX, GameScreen.rightRowY);
                        GameScreen.diceImage.setTouchable(disabled);   //wyłączyć kosc
                        ScreenLayout.showScreenForState();
                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.9f),
                                Actions.run(new Runnable() {
                                    public void run() {
                                        GameScreen.diceImage.setTouchable(disabled);
                                        GameScreen.rollDice();
                                    }
                                })));
                    } else if (GameScreen.activePlayer == 3) {
                        // From seat 3 the dice moves to seat 4 at (rightColumnX, leftRowY). This
                        // is the last seat in the cycle that rolls through a delayed action.
                        GameScreen.activePlayer = 4;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.rightColumnX, GameScreen.leftRowY);
                        // Like seats 2 and 3, seat 4 can't tap the dice, and its turn goes on only
                        // through the Runnable below.
                        GameScreen.diceImage.setTouchable(disabled);   //wyłczyć kosc
                        ScreenLayout.showScreenForState();
                        GameScreen.delayActor.addAction(Actions.sequence(Actions.delay(0.9f),
                                Actions.run(new Runnable() {
                                    public void run() {
                                        GameScreen.diceImage.setTouchable(disabled);
                                        GameScreen.rollDice();
                                    }
                                })));
                    } else {
                        // Seat 4 and any out-of-range value wrap to seat 1, whose branch queues no
                        // action.
                        GameScreen.activePlayer = 1;
                        GameScreen.diceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("dice/default.png"))));
                        GameScreen.diceImage.setPosition(GameScreen.leftColumnX, GameScreen.leftRowY);
                        // Seat 1 is the only seat on board 6 whose dice is enabled, so the cycle
                        // stops here until the dice is tapped.
                        GameScreen.diceImage.setTouchable(enabled);
                        ScreenLayout.showScreenForState();
                    }
                    break;

            }
        }
    }
