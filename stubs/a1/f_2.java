package a1;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Stands in for the libGDX TextureRegionDrawable that the files name a1.f_2. */
public class f_2 extends TextureRegionDrawable {
    public f_2(TextureRegion region) {
        super(region);
    }
}
