package u0;

import com.badlogic.gdx.math.Vector2;

/** Stands in for the libGDX Vector2 that the files name u0.i_2: b is set. */
public class i_2 extends Vector2 {
    public i_2 b(float x, float y) {
        set(x, y);
        return this;
    }
}
