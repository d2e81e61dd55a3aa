/*
 * Acts only on static state held elsewhere: the shadows, hands, pawn groups, boardType and
 * activePlayer of GameScreen, plus MoveAnimator's roll counters. showScreenForState reads
 * activePlayer to place and show one shadow and hand. disableAllPawns reads boardType to choose
 * which colour groups lose touch. startNextStage replaces the screen through LudoGame.instance and
 * then resets the turn state. Every method except startNextStage dereferences GameScreen's static
 * actors, so those must be built first.
 */
package app.board;

import ludo.core.LudoGame;
import com.badlogic.gdx.scenes.scene2d.Touchable;

// Visibility and touch rules for the board's shadows, hands and pawns,
// and restarting the game screen.
public class ScreenLayout {
    // Hide all four hands.
    public static void hideAllHands() {
        // These two helpers only change visibility; the shadow positions and hand rotations set by
        // showScreenForState stay as they were.
        GameScreen.handOne.setVisible(false);
        GameScreen.handTwo.setVisible(false);
        GameScreen.handThree.setVisible(false);
        GameScreen.handFour.setVisible(false);
    }

    // Hide all four player shadows.
    public static void hideAllShadows() {
        GameScreen.redShadow.setVisible(false);
        GameScreen.blueShadow.setVisible(false);
        GameScreen.greenShadow.setVisible(false);
        GameScreen.yellowShadow.setVisible(false);
    }

    // Disable touch on every pawn of the groups in play for the current board type.
    public static void disableAllPawns() {
        // Board type 2 disables only the red and yellow groups and returns before the other
        // checks.
        if (GameScreen.boardType == 2 || (GameScreen.mode == 0 && GameScreen.mode == 90)) {
            GameScreen.pawnRed.topLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnRed.bottomLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnRed.topRight.setTouchable(Touchable.disabled);
            GameScreen.pawnRed.bottomRight.setTouchable(Touchable.disabled);
            GameScreen.pawnYellow.topLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnYellow.bottomLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnYellow.topRight.setTouchable(Touchable.disabled);
            GameScreen.pawnYellow.bottomRight.setTouchable(Touchable.disabled);
            return;
        }
        // Dispatch by board type: 1 gives red and yellow, 5 gives red, yellow and green, 4 and 6
        // give all four colours, 3 jumps to the block at the end, and any other value disables
        // nothing. Blue is touched only for types 4 and 6.
        if (GameScreen.boardType != 3) {
            if (GameScreen.boardType != 4) {
                if (GameScreen.boardType == 1) {
                    GameScreen.pawnRed.topLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnRed.bottomLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnRed.topRight.setTouchable(Touchable.disabled);
                    GameScreen.pawnRed.bottomRight.setTouchable(Touchable.disabled);
                    GameScreen.pawnYellow.topLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnYellow.bottomLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnYellow.topRight.setTouchable(Touchable.disabled);
                    GameScreen.pawnYellow.bottomRight.setTouchable(Touchable.disabled);
                    return;
                }
                if (GameScreen.boardType == 5) {
                    GameScreen.pawnRed.topLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnRed.bottomLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnRed.topRight.setTouchable(Touchable.disabled);
                    GameScreen.pawnRed.bottomRight.setTouchable(Touchable.disabled);
                    GameScreen.pawnYellow.topLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnYellow.bottomLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnYellow.topRight.setTouchable(Touchable.disabled);
                    GameScreen.pawnYellow.bottomRight.setTouchable(Touchable.disabled);
                    GameScreen.pawnGreen.topLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnGreen.bottomLeft.setTouchable(Touchable.disabled);
                    GameScreen.pawnGreen.topRight.setTouchable(Touchable.disabled);
                    GameScreen.pawnGreen.bottomRight.setTouchable(Touchable.disabled);
                    return;
                } else if (GameScreen.boardType != 6) {
                    return;
                }
            }
            // Reached for board types 4 and 6, the only ones that use the blue group.
            GameScreen.pawnRed.topLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnRed.bottomLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnRed.topRight.setTouchable(Touchable.disabled);
            GameScreen.pawnRed.bottomRight.setTouchable(Touchable.disabled);
            GameScreen.pawnYellow.topLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnYellow.bottomLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnYellow.topRight.setTouchable(Touchable.disabled);
            GameScreen.pawnYellow.bottomRight.setTouchable(Touchable.disabled);
            GameScreen.pawnBlue.topLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnBlue.bottomLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnBlue.topRight.setTouchable(Touchable.disabled);
            GameScreen.pawnBlue.bottomRight.setTouchable(Touchable.disabled);
            GameScreen.pawnGreen.topLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnGreen.bottomLeft.setTouchable(Touchable.disabled);
            GameScreen.pawnGreen.topRight.setTouchable(Touchable.disabled);
            GameScreen.pawnGreen.bottomRight.setTouchable(Touchable.disabled);
            return;
        }
        // Reached only for board type 3, which disables the same three colours as type 5.
        GameScreen.pawnRed.topLeft.setTouchable(Touchable.disabled);
        GameScreen.pawnRed.bottomLeft.setTouchable(Touchable.disabled);
        GameScreen.pawnRed.topRight.setTouchable(Touchable.disabled);
        GameScreen.pawnRed.bottomRight.setTouchable(Touchable.disabled);
        GameScreen.pawnYellow.topLeft.setTouchable(Touchable.disabled);
        GameScreen.pawnYellow.bottomLeft.setTouchable(Touchable.disabled);
        GameScreen.pawnYellow.topRight.setTouchable(Touchable.disabled);
        GameScreen.pawnYellow.bottomRight.setTouchable(Touchable.disabled);
        GameScreen.pawnGreen.topLeft.setTouchable(Touchable.disabled);
        GameScreen.pawnGreen.bottomLeft.setTouchable(Touchable.disabled);
        GameScreen.pawnGreen.topRight.setTouchable(Touchable.disabled);
        GameScreen.pawnGreen.bottomRight.setTouchable(Touchable.disabled);
    }

    // Show only the current player's shadow/hand and hide others.  Does nothing for any other player number.
    public static void showScreenForState() {
        // Player number to colour: 1 red, 2 green, 3 yellow, 4 blue. Each shadow is placed before
        // it is shown, shifted down by TOFFSETY.
        int current = GameScreen.activePlayer;
        // For example activePlayer 3 moves the yellow shadow to x 434.16 and y 742.39996 minus
        // TOFFSETY, shows it with handThree, and hides the other shadows and hands one and two.
        if (current == 1) {
            GameScreen.redShadow.setPosition(18f, 326.4f - GameScreen.TOFFSETY);
            GameScreen.redShadow.setVisible(true);
            GameScreen.blueShadow.setVisible(false);
            GameScreen.greenShadow.setVisible(false);
            GameScreen.yellowShadow.setVisible(false);
            GameScreen.handOne.setVisible(true);
            GameScreen.handTwo.setVisible(false);
            GameScreen.handThree.setVisible(false);
        } else if (current == 2) {
            // Green uses the same x of 18 as red but the higher y of 742.39996.
            GameScreen.greenShadow.setPosition(18f, 742.39996f - GameScreen.TOFFSETY);
            GameScreen.redShadow.setVisible(false);
            GameScreen.blueShadow.setVisible(false);
            GameScreen.greenShadow.setVisible(true);
            GameScreen.yellowShadow.setVisible(false);
            GameScreen.handOne.setVisible(false);
            GameScreen.handTwo.setVisible(true);
            GameScreen.handThree.setVisible(false);
        } else if (current == 3) {
            GameScreen.yellowShadow.setPosition(434.16f, 742.39996f - GameScreen.TOFFSETY);
            GameScreen.redShadow.setVisible(false);
            GameScreen.blueShadow.setVisible(false);
            GameScreen.greenShadow.setVisible(false);
            GameScreen.yellowShadow.setVisible(true);
            GameScreen.handOne.setVisible(false);
            GameScreen.handTwo.setVisible(false);
            GameScreen.handThree.setVisible(true);
            // The rotation is only ever set to 180 here and is never set back in this class, so
            // repeated calls leave it unchanged.
            GameScreen.handThree.setRotation(180f);
        } else if (current == 4) {
            // Blue's y of 327.68002 is close to red's 326.4 but not equal, so the two lower
            // shadows do not sit on exactly the same line.
            GameScreen.blueShadow.setPosition(435.6f, 327.68002f - GameScreen.TOFFSETY);
            GameScreen.redShadow.setVisible(false);
            GameScreen.blueShadow.setVisible(true);
            GameScreen.greenShadow.setVisible(false);
            GameScreen.yellowShadow.setVisible(false);
            GameScreen.handOne.setVisible(false);
            GameScreen.handTwo.setVisible(false);
            GameScreen.handThree.setVisible(false);
            GameScreen.handFour.setVisible(true);
            GameScreen.handFour.setRotation(180f);
            // Returning here skips the shared line at the end, which would otherwise hide the
            // handFour just shown.
            return;
        } else {
            return;
        }
        // Only players 1 to 3 reach this line; their branches set hands one to three and leave
        // handFour to be hidden here.
        GameScreen.handFour.setVisible(false);
    }

    // Restart on a fresh game screen of the same board type and reset the turn state.
    public static void startNextStage() {
        // Each listed board type builds a new GameScreen with 0 as the first argument and the same
        // type as the second, so the next stage keeps the current board layout.
        if (GameScreen.boardType == 1) {
            LudoGame.instance.setScreen(new GameScreen(0,  1));
        } else if (GameScreen.boardType == 5) {
            LudoGame.instance.setScreen(new GameScreen(0,  5));
        } else if (GameScreen.boardType == 6) {
            LudoGame.instance.setScreen(new GameScreen(0,  6));
        } else if (GameScreen.boardType == 2) {
            LudoGame.instance.setScreen(new GameScreen(0,  2));
        } else if (GameScreen.boardType == 3) {
            LudoGame.instance.setScreen(new GameScreen(0,  3));
        } else {
            // Any other value, including 4 and types not listed above, ends up as board type 4.
            LudoGame.instance.setScreen(new GameScreen(0,  4));
        }
        // These resets run after the new screen is built, so its constructor still sees the
        // previous player, last roll and steps.
        GameScreen.activePlayer = 1;
        // With zero remaining steps, SlotGroup.countMovable and firstMovable test pieces against
        // no extra steps until the next roll sets the counters again.
        MoveAnimator.lastRoll = 0;
        MoveAnimator.remainingSteps = 0;
    }
}
