package s0;

import com.badlogic.gdx.graphics.Texture;

/** The second name the files give the libGDX TextureRegion (s0.e_2). */
public class g_2 extends e_2 {
    public g_2(Texture texture) {
        super(texture);
    }
}
