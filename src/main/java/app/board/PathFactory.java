/*
 * Turns a colour into the 57 cell centres of its pawn's path. createPath walks red's route by
 * RED_STEPS, and addCell turns each cell a quarter turn for every colour past red, then converts
 * the cell to board pixels.
 */
package app.board;

import java.util.ArrayList;
import com.badlogic.gdx.math.Vector2;

/**
 * Builds the cells a pawn of one colour steps through on the board that GameScreen lays out: board.png
 * is a 15 by 15 grid, and a cell is given by its centre. Indexes 0 to 50 are the shared track from the
 * colour's start, clockwise, and 51 to 56 its home column. Red's home is the lower left corner; green,
 * yellow and blue follow clockwise, so their starts lie 13 cells apart.
 */
public class PathFactory {

    // Where GameScreen puts board.png (its y less TOFFSETY), and its size.
    static final float BOARD_X = 10.8f;
    static final float BOARD_Y = 320.0f;
    static final float BOARD_SIZE = 704.952f;

    // Red's walk from its start, column 6 row 1: each entry is a step (column, row) and how many times.
    static final int[][] RED_STEPS = {
            {0, 1, 4}, {-1, 1, 1}, {-1, 0, 5}, {0, 1, 2}, {1, 0, 5}, {1, 1, 1}, {0, 1, 5}, {1, 0, 2},
            {0, -1, 5}, {1, -1, 1}, {1, 0, 5}, {0, -1, 2}, {-1, 0, 5}, {-1, -1, 1}, {0, -1, 5}, {-1, 0, 1},
            {0, 1, 6}};

    // colour: 1 red, 2 green, 3 yellow, 4 blue; each is red's walk turned a quarter clockwise more.
    public static ArrayList<Vector2> createPath(int colour) {
        ArrayList<Vector2> path = new ArrayList<Vector2>();
        // Red's start cell is index 0 and is added before any step is taken.
        int column = 6;
        int row = 1;
        addCell(path, colour, column, row);
        for (int[] step : RED_STEPS) {
            // The counts add up to 56 steps, so every path holds 57 cells, indexes 0 to 56.
            for (int n = 0; n < step[2]; n++) {
                column += step[0];
                row += step[1];
                addCell(path, colour, column, row);
            }
        }
        return path;
    }

    static void addCell(ArrayList<Vector2> path, int colour, int column, int row) {
        // Each turn maps (column, row) to (row, 14 - column), so red's start (6, 1) becomes (1, 8)
        // for green, (8, 13) for yellow and (13, 6) for blue.
        for (int turn = 1; turn < colour; turn++) {
            int turned = 14 - column;
            column = row;
            row = turned;
        }
        // A cell is a fifteenth of the board, and the added 0.5 puts the point at the cell's
        // centre; y grows with row.
        float cell = BOARD_SIZE / 15;
        path.add(new Vector2().set(BOARD_X + (column + 0.5f) * cell, BOARD_Y - GameScreen.TOFFSETY + (row + 0.5f) * cell));
    }
}
