package s0;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Stands in for the libGDX Batch that the files name s0.b_2: B draws a region. */
public interface b_2 extends Batch {
    default void B(TextureRegion region, float x, float y, float width, float height) {
        draw(region, x, y, width, height);
    }
}
