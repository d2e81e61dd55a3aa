/*
 * Checks all four colours' paths against each other. Each path has 57 cells one step apart, and
 * its track cells 0 to 50 match red's, shifted by 13 per colour. Its home column stays off the
 * track and off the other colours' columns, and ends next to the board's centre.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import com.badlogic.gdx.math.Vector2;

public class PathFactoryTest {
    static final float CELL = 704.952f / 15;

    static boolean same(Vector2 a, Vector2 b) {
        return a.dst(b) < 0.01f;
    }

    @Test
    public void eachColourStepsCellByCellAroundTheSharedTrackIntoItsOwnHomeColumn() {
        // addCell reads this static, so the y values come out known: 320 - 25.599998 is about
        // 294.4.
        GameScreen.TOFFSETY = 25.599998f;
        ArrayList<ArrayList<Vector2>> paths = new ArrayList<>();
        for (int colour = 1; colour <= 4; colour++) {
            paths.add(PathFactory.createPath(colour));
        }
        ArrayList<Vector2> red = paths.get(0);
        // red starts beside its home in the lower left quadrant of the board at (10.8, 320 - TOFFSETY)
        assertEquals(10.8f + 6.5f * CELL, red.get(0).x, 0.01f);
        assertEquals(294.4f + 1.5f * CELL, red.get(0).y, 0.01f);
        for (int colour = 0; colour < 4; colour++) {
            ArrayList<Vector2> path = paths.get(colour);
            assertEquals(57, path.size());
            for (int i = 1; i < path.size(); i++) {
                float dx = Math.abs(path.get(i).x - path.get(i - 1).x);
                float dy = Math.abs(path.get(i).y - path.get(i - 1).y);
                // dx + dy > 1 rejects a repeated cell, and each axis may move at most one cell, so
                // diagonal steps pass.
                assertTrue("step " + i + " of colour " + (colour + 1), dx + dy > 1 && dx < CELL + 0.01f && dy < CELL + 0.01f);
            }
            for (int i = 0; i <= 50; i++) {
                // For example, colour index 1, green, has its index 0 on red's 13, and yellow's 50
                // is (50 + 26) % 52 = 24 on red.
                int onRed = (i + 13 * colour) % 52;
                // red never steps on the track cell just before its start; the others pass it
                assertTrue(onRed == 51 || same(path.get(i), red.get(onRed)));
            }
            for (int i = 51; i <= 56; i++) {
                for (int j = 0; j <= 50; j++) {
                    assertFalse(same(path.get(i), red.get((j))));
                }
                for (int other = 0; other < 4; other++) {
                    assertTrue(other == colour || !same(path.get(i), paths.get(other).get(i)));
                }
            }
            // the home column ends next to the centre cell of the board
            Vector2 centre = new Vector2().set(10.8f + 7.5f * CELL, 294.4f + 7.5f * CELL);
            assertEquals(CELL, path.get(56).dst(centre), 0.01f);
        }
    }
}
