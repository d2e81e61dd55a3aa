package t0;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;

/** Stands in for the libGDX ShapeRenderer that the files name t0.n_2: O is setProjectionMatrix. */
public class n_2 extends ShapeRenderer {
    public void O(Matrix4 matrix) {
        setProjectionMatrix(matrix);
    }
}
