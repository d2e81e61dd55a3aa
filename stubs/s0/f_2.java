package s0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Stands in for the libGDX SpriteBatch that the files name s0.f_2: D begin, i draw, g end. */
public class f_2 extends SpriteBatch implements b_2 {
    public void D() {
        begin();
    }

    public void i(Texture texture, float x, float y, float width, float height) {
        draw(texture, x, y, width, height);
    }

    public void g() {
        end();
    }
}
