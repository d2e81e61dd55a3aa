package r0;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;

/**
 * Stands in for the libGDX OrthographicCamera that the files name r0.i_2. The files set the position
 * through a (e is x, f is y); c() copies it into the real position and updates the matrices, d is the
 * combined matrix.
 */
public class i_2 extends OrthographicCamera {
    public final Position a = new Position();
    public final Matrix4 d = combined;

    public i_2() {
    }

    public i_2(float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
    }

    public void c() {
        position.set(a.e, a.f, a.g);
        update();
    }

    public static class Position {
        public float e;
        public float f;
        float g;

        public void k(float x, float y, float z) {
            e = x;
            f = y;
            g = z;
        }
    }
}
