package z0;

import com.badlogic.gdx.graphics.Texture;

/** The short name of z0.Image (the libGDX Image). */
public class b_2 extends Image {
    public b_2(Texture texture) {
        super(texture);
    }
}
