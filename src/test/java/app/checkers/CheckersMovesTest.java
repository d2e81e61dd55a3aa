/*
 * Drives CheckersScreen's move search directly. A game is started through CheckersScreenTest, its
 * board array is fetched and cleared of pieces, and then moves() puts one piece on a point and
 * lists the moves found, sorted as text. Jumps also fill jumpTargets and jumpedCells.
 */
package app.checkers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

/** computeBaseMoves and computeMoves on a board set up by hand; board[row][col], -1 is no point. */
public class CheckersMovesTest {
    CheckersScreen s;
    int[][] board;
    TiledSprite piece;

    @Before
    public void start() throws Exception {
        s = CheckersScreenTest.play("user");
        board = CheckersScreenTest.get(s, "board");
        piece = CheckersScreenTest.all(s, 2).get(0);
        empty();
    }

    void empty() {
        for (int[] row : board) {
            // Math.min keeps -1, no point, and turns every piece value into 0, an empty point.
            for (int c = 0; c < row.length; c++) row[c] = Math.min(row[c], 0);
        }
    }

    String moves(int row, int col) {
        piece.setTileIndex(col, row);
        s.computeBaseMoves(row, col);
        s.computeMoves(piece, 1);
        return cells(s.moves);
    }

    static String cells(List<IntPair> cells) {
        List<String> all = new ArrayList<>();
        for (IntPair p : cells) all.add(p.first + "," + p.second);
        // A TreeSet sorts the cells as strings and drops duplicates, so the result does not depend
        // on search order.
        return new TreeSet<>(all).toString();
    }

    @Test
    public void stepsFollowTheLinesAndStayOnThePoints() {
        // From (4,2) all eight neighbours are reached, while (4,1) reaches only four, so diagonal
        // lines run through some points and not others.
        assertEquals("[3,1, 3,2, 3,3, 4,1, 4,3, 5,1, 5,2, 5,3]", moves(4, 2));
        assertEquals("[3,1, 4,0, 4,2, 5,1]", moves(4, 1));
        assertEquals("[0,2, 1,1]", moves(0, 0));
        assertEquals("[0,0, 1,2, 2,2]", moves(1, 1));
        assertEquals("[2,1, 3,0, 3,1]", moves(2, 0));
        assertEquals("[7,3, 8,2]", moves(8, 4));
    }

    @Test
    public void aJumpNeedsAnOpponentOnTheLineAndAnEmptyPointBeyond() {
        board[3][2] = 1;
        board[3][3] = 1;
        board[4][1] = 1;
        board[4][0] = 1;
        board[5][3] = 2;
        // (3,2) and (3,3) are jumped to (2,2) and (2,4); beyond (4,1) the point (4,0) is taken, so
        // there is no jump, and the 2 on (5,3) blocks without a jump.
        assertEquals("[2,2, 2,4, 3,1, 4,3, 5,1, 5,2]", moves(4, 2));
        assertEquals("[2,2, 2,4]", cells(s.jumpTargets));
        assertEquals("[3,2, 3,3]", cells(s.jumpedCells));

        empty();
        board[0][2] = 1;
        board[1][1] = 1;
        // (0,2) and (1,1) hold opponents with empty points beyond, (0,4) and (2,2), so both become
        // jumps.
        assertEquals("[0,4, 2,2]", moves(0, 0));

        // beyond (2,0) and (4,0) lies no point, and no line runs on from (2,1) to (1,1)
        empty();
        board[2][0] = 1;
        board[2][1] = 1;
        board[4][0] = 1;
        assertEquals("[2,2, 3,0, 3,2, 4,1, 4,2]", moves(3, 1));
    }
}
