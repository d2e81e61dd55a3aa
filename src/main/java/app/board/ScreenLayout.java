package app.board;

import ludo.core.LudoGame;

// Visibility and touch rules for the board's shadows, hands and pawns,
// and restarting the game screen.
public class ScreenLayout {
    // Hide all four hands.
    public static void disableFirstButtonSet() {
        GameScreen.handOne.k0(false);
        GameScreen.handTwo.k0(false);
        GameScreen.handThree.k0(false);
        GameScreen.handFour.k0(false);
    }

    // Hide all four player shadows.
    public static void disableSecondButtonSet() {
        GameScreen.redShadow.k0(false);
        GameScreen.blueShadow.k0(false);
        GameScreen.greenShadow.k0(false);
        GameScreen.yellowShadow.k0(false);
    }

    // Disable touch on every pawn of the groups in play for the current board type.
    public static void applySlotStates() {
        // Board type 2 disables the red and yellow pawns only.
        if (GameScreen.boardType == 2 || (GameScreen.mode == 0 && GameScreen.mode == 90)) {
            GameScreen.pawnRed.topLeft.j0(x0.i_2.disabled);
            GameScreen.pawnRed.bottomLeft.j0(x0.i_2.disabled);
            GameScreen.pawnRed.topRight.j0(x0.i_2.disabled);
            GameScreen.pawnRed.bottomRight.j0(x0.i_2.disabled);
            GameScreen.pawnYellow.topLeft.j0(x0.i_2.disabled);
            GameScreen.pawnYellow.bottomLeft.j0(x0.i_2.disabled);
            GameScreen.pawnYellow.topRight.j0(x0.i_2.disabled);
            GameScreen.pawnYellow.bottomRight.j0(x0.i_2.disabled);
            return;
        }
        // Board type 3 jumps to the final red, yellow and green block. Type 4 falls straight into
        // the four-group block below.
        if (GameScreen.boardType != 3) {
            if (GameScreen.boardType != 4) {
                if (GameScreen.boardType == 1) {
                    GameScreen.pawnRed.topLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnRed.bottomLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnRed.topRight.j0(x0.i_2.disabled);
                    GameScreen.pawnRed.bottomRight.j0(x0.i_2.disabled);
                    GameScreen.pawnYellow.topLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnYellow.bottomLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnYellow.topRight.j0(x0.i_2.disabled);
                    GameScreen.pawnYellow.bottomRight.j0(x0.i_2.disabled);
                    return;
                }
                if (GameScreen.boardType == 5) {
                    GameScreen.pawnRed.topLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnRed.bottomLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnRed.topRight.j0(x0.i_2.disabled);
                    GameScreen.pawnRed.bottomRight.j0(x0.i_2.disabled);
                    GameScreen.pawnYellow.topLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnYellow.bottomLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnYellow.topRight.j0(x0.i_2.disabled);
                    GameScreen.pawnYellow.bottomRight.j0(x0.i_2.disabled);
                    GameScreen.pawnGreen.topLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnGreen.bottomLeft.j0(x0.i_2.disabled);
                    GameScreen.pawnGreen.topRight.j0(x0.i_2.disabled);
                    GameScreen.pawnGreen.bottomRight.j0(x0.i_2.disabled);
                    return;
                } else if (GameScreen.boardType != 6) {
                    return;
                }
            }
            // Reached only for board types 4 and 6: all four groups are disabled.
            GameScreen.pawnRed.topLeft.j0(x0.i_2.disabled);
            GameScreen.pawnRed.bottomLeft.j0(x0.i_2.disabled);
            GameScreen.pawnRed.topRight.j0(x0.i_2.disabled);
            GameScreen.pawnRed.bottomRight.j0(x0.i_2.disabled);
            GameScreen.pawnYellow.topLeft.j0(x0.i_2.disabled);
            GameScreen.pawnYellow.bottomLeft.j0(x0.i_2.disabled);
            GameScreen.pawnYellow.topRight.j0(x0.i_2.disabled);
            GameScreen.pawnYellow.bottomRight.j0(x0.i_2.disabled);
            GameScreen.pawnBlue.topLeft.j0(x0.i_2.disabled);
            GameScreen.pawnBlue.bottomLeft.j0(x0.i_2.disabled);
            GameScreen.pawnBlue.topRight.j0(x0.i_2.disabled);
            GameScreen.pawnBlue.bottomRight.j0(x0.i_2.disabled);
            GameScreen.pawnGreen.topLeft.j0(x0.i_2.disabled);
            GameScreen.pawnGreen.bottomLeft.j0(x0.i_2.disabled);
            GameScreen.pawnGreen.topRight.j0(x0.i_2.disabled);
            GameScreen.pawnGreen.bottomRight.j0(x0.i_2.disabled);
            return;
        }
        // Reached only for board type 3: red, yellow and green.
        GameScreen.pawnRed.topLeft.j0(x0.i_2.disabled);
        GameScreen.pawnRed.bottomLeft.j0(x0.i_2.disabled);
        GameScreen.pawnRed.topRight.j0(x0.i_2.disabled);
        GameScreen.pawnRed.bottomRight.j0(x0.i_2.disabled);
        GameScreen.pawnYellow.topLeft.j0(x0.i_2.disabled);
        GameScreen.pawnYellow.bottomLeft.j0(x0.i_2.disabled);
        GameScreen.pawnYellow.topRight.j0(x0.i_2.disabled);
        GameScreen.pawnYellow.bottomRight.j0(x0.i_2.disabled);
        GameScreen.pawnGreen.topLeft.j0(x0.i_2.disabled);
        GameScreen.pawnGreen.bottomLeft.j0(x0.i_2.disabled);
        GameScreen.pawnGreen.topRight.j0(x0.i_2.disabled);
        GameScreen.pawnGreen.bottomRight.j0(x0.i_2.disabled);
    }

    // Show only the current player's shadow/hand and hide others.  Does nothing for any other player number.
    public static void showScreenForState() {
        // Player number to colour: 1 red, 2 green, 3 yellow, 4 blue. Each shadow is placed before
        // it is shown, shifted down by pathOffsetY.
        int current = GameScreen.activePlayer;
        if (current == 1) {
            GameScreen.redShadow.c0(18f, 326.4f - GameScreen.TOFFSETY);
            GameScreen.redShadow.k0(true);
            GameScreen.blueShadow.k0(false);
            GameScreen.greenShadow.k0(false);
            GameScreen.yellowShadow.k0(false);
            GameScreen.handOne.k0(true);
            GameScreen.handTwo.k0(false);
            GameScreen.handThree.k0(false);
        } else if (current == 2) {
            GameScreen.greenShadow.c0(18f, 742.39996f - GameScreen.TOFFSETY);
            GameScreen.redShadow.k0(false);
            GameScreen.blueShadow.k0(false);
            GameScreen.greenShadow.k0(true);
            GameScreen.yellowShadow.k0(false);
            GameScreen.handOne.k0(false);
            GameScreen.handTwo.k0(true);
            GameScreen.handThree.k0(false);
        } else if (current == 3) {
            GameScreen.yellowShadow.c0(434.16f, 742.39996f - GameScreen.TOFFSETY);
            GameScreen.redShadow.k0(false);
            GameScreen.blueShadow.k0(false);
            GameScreen.greenShadow.k0(false);
            GameScreen.yellowShadow.k0(true);
            GameScreen.handOne.k0(false);
            GameScreen.handTwo.k0(false);
            GameScreen.handThree.k0(true);
            // Only the hands of players 3 and 4 are turned by 180.
            GameScreen.handThree.e0(180f);
        } else if (current == 4) {
            GameScreen.blueShadow.c0(435.6f, 327.68002f - GameScreen.TOFFSETY);
            GameScreen.redShadow.k0(false);
            GameScreen.blueShadow.k0(true);
            GameScreen.greenShadow.k0(false);
            GameScreen.yellowShadow.k0(false);
            GameScreen.handOne.k0(false);
            GameScreen.handTwo.k0(false);
            GameScreen.handThree.k0(false);
            GameScreen.handFour.k0(true);
            GameScreen.handFour.e0(180f);
            // Player 4 returns here with handFour shown, so the shared hide below never undoes it.
            return;
        } else {
            return;
        }
        // Reached only for players 1 to 3, which all hide handFour.
        GameScreen.handFour.k0(false);
    }

    // Restart on a fresh game screen of the same board type and reset the turn state.
    public static void startNextStage() {
        if (GameScreen.boardType == 1) {
            LudoGame.instance.c(new GameScreen(0,  1));
        } else if (GameScreen.boardType == 5) {
            LudoGame.instance.c(new GameScreen(0,  5));
        } else if (GameScreen.boardType == 6) {
            LudoGame.instance.c(new GameScreen(0,  6));
        } else if (GameScreen.boardType == 2) {
            LudoGame.instance.c(new GameScreen(0,  2));
        } else if (GameScreen.boardType == 3) {
            LudoGame.instance.c(new GameScreen(0,  3));
        } else {
            // Every board type other than 1, 2, 3, 5 and 6 restarts as type 4.
            LudoGame.instance.c(new GameScreen(0,  4));
        }
        // These resets run after the new screen is built, so its constructor still sees the
        // previous player, rounds and steps.
        GameScreen.activePlayer = 1;
        MoveAnimator.completedRounds = 0;
        MoveAnimator.remainingSteps = 0;
    }
}
