package s0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Stands in for the libGDX TextureRegion that the files name s0.e_2. */
public class e_2 extends TextureRegion {
    public e_2(Texture texture) {
        super(texture);
    }
}
