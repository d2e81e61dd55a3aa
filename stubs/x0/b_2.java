package x0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Stands in for the libGDX Actor that the files name x0.b_2: i is act and q is draw, for subclasses to
 * override. It extends Image, because the files cast an x0.b_2 to their Image (z0.b_2); an Image with no
 * drawable draws nothing, as an Actor does.
 */
public class b_2 extends Image implements Actor {
    public b_2() {
    }

    protected b_2(Texture texture) {
        super(texture);
    }

    @Override
    public void act(float delta) {
        i(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        q((s0.b_2) batch, parentAlpha);
    }

    public void i(float delta) {
        super.act(delta);
    }

    public void q(s0.b_2 batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
