/*
 * Checks board rules against live GameScreen state: findBestSlot, countMovable and firstMovable
 * pick pawns, MatchFinder pairs and captures across colours, and DiceStateController passes the
 * turn. Each test sets up a board with a new GameScreen and writes pawn numbers directly, where -1
 * means a pawn still at home, before calling a rule. The pawn groups are static GameScreen fields,
 * so every board() call replaces what the last test left.
 */
package app.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.Test;

import ludo.core.LudoGame;
import testing.Headless;

public class LudoRulesTest {
    LudoGame game = Headless.start();

    /**
     * boardType picks the seating: board 2 seats players 1 and 3, and board 4 seats all four.
     */
    void board(int boardType) {
        game.setScreen(new GameScreen(0, boardType));
    }

    static void numbers(SlotGroup group, int topLeft, int bottomLeft, int topRight, int bottomRight) {
        group.topLeft.number = topLeft;
        group.bottomLeft.number = bottomLeft;
        group.topRight.number = topRight;
        group.bottomRight.number = bottomRight;
    }

    @Test
    public void slotGroupChoosesAmongThePawnsThatCanMove() {
        board(2);
        SlotGroup red = GameScreen.pawnRed;
        // Pawns at 10, 30, home and 55: a 4 moves 10 to 14 and 30 to 34 but would take 55 to 59,
        // so 30 wins; a 28 fits only 10; a 48 fits none.
        numbers(red, 10, 30, -1, 55);
        // the furthest pawn that the roll does not carry past 57
        assertSame(red.bottomLeft, red.findBestSlot(red, 4));
        assertSame(red.topLeft, red.findBestSlot(red, 28));
        assertNull(red.findBestSlot(red, 48));
        // A 2 lets 55 reach exactly 57, so three pawns count; the home pawn does not.
        MoveAnimator.remainingSteps = 2;
        assertEquals(3, SlotGroup.countMovable(red));
        MoveAnimator.remainingSteps = 28;
        assertEquals(1, SlotGroup.countMovable(red));
        assertSame(red.topLeft, SlotGroup.firstMovable(red));
        // a 3 enables only pawns on the track that fit, a 6 the pawns at home too
        assertTrue(red.place(3));
        assertEquals(Touchable.disabled, red.topRight.getTouchable());
        assertEquals(Touchable.disabled, red.bottomRight.getTouchable());
        red.place(6);
        assertEquals(Touchable.enabled, red.topRight.getTouchable());
        // two sixes in a row are remembered, then forgotten on another roll
        red.recordValue(6);
        assertFalse(red.hasDoubleSix(6));
        red.recordValue(6);
        assertTrue(red.hasDoubleSix(6));
        red.recordValue(3);
        assertFalse(red.hasDoubleSix(6));
    }

    @Test
    public void matchFinderPairsAndCapturesOnlyOnTheSharedTrack() {
        board(4);
        SlotGroup green = GameScreen.pawnGreen;
        SlotGroup yellow = GameScreen.pawnYellow;
        numbers(green, 10, -1, -1, -1);
        numbers(yellow, -1, 3, 29, -1);
        // green 10 with a 6 lines up with yellow 3 thirteen cells on, and with yellow 29 the other way
        assertArrayEquals(new Object[] {green.topLeft, yellow.bottomLeft}, MatchFinder.findMatch(green, 6, 13, yellow));
        yellow.bottomLeft.number = -1;
        assertArrayEquals(new Object[] {green.topLeft, yellow.topRight}, MatchFinder.findMatch(green, 6, 13, yellow));
        // A 5 puts green on 15, and no yellow pawn sits at 2 or 28.
        assertNull(MatchFinder.findMatch(green, 5, 13, yellow));
        // From 52 a 6 goes past the shared track's last index, 50, so nothing is paired.
        green.topLeft.number = 52;
        assertNull(MatchFinder.findMatch(green, 6, 13, yellow));

        // a green pawn that ends on a yellow one takes it, and the yellow path is the one it goes back by
        numbers(green, 42, -1, -1, -1);
        assertSame(yellow.topRight, MatchFinder.takeCapture(green.topLeft, 39, 13, yellow));
        assertSame(GameScreen.yellowPath, GameScreen.activePath);
        numbers(yellow, -1, -1, -1, 55);
        green.topLeft.number = 3;
        // Yellow's only pawn on the board is at 55, in its home column, so it cannot be taken.
        assertNull(MatchFinder.takeCapture(green.topLeft, 52, 13, yellow));
        assertNull(MatchFinder.takeCapture(green.topLeft, 39, 13, null));
    }

    @Test
    public void theDicePassesSeatToSeatAsEachBoardSeatsItsPlayers() {
        // The seat that holds the dice after each updateDiceState, for boards 1 to 6: two-seat
        // boards alternate between 3 and 1, and four-seat boards go 2, 3, 4, 1.
        int[][] orders = {{3, 1, 3}, {3, 1, 3}, {2, 3, 1}, {2, 3, 4, 1}, {2, 3, 1}, {2, 3, 4, 1}};
        for (int boardType = 1; boardType <= 6; boardType++) {
            board(boardType);
            int[] seats = new int[orders[boardType - 1].length];
            for (int turn = 0; turn < seats.length; turn++) {
                DiceStateController.updateDiceState();
                seats[turn] = GameScreen.activePlayer;
                // Board 1's computer sits at seat 3, and boards 5 and 6 have computers at every
                // seat but 1; on a computer's turn the dice does not take touches.
                boolean computer = boardType == 1 && seats[turn] == 3 || boardType > 4 && seats[turn] > 1;
                assertEquals(computer ? Touchable.disabled : Touchable.enabled, GameScreen.diceImage.getTouchable());
            }
            assertArrayEquals("board " + boardType, orders[boardType - 1], seats);
        }
        // After the loop, board 6 has handed the dice back to seat 1, and the dice sits at the
        // left column and row.
        assertEquals(GameScreen.leftColumnX, GameScreen.diceImage.getX(), 0.01f);
        assertEquals(GameScreen.leftRowY, GameScreen.diceImage.getY(), 0.01f);
    }
}
