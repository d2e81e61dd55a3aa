package z0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Stands in for the libGDX Image that the files name z0.Image and z0.b_2: q0 setDrawable, p0 setAlign. */
public class Image extends x0.b_2 {
    public Image(Texture texture) {
        super(texture);
    }

    public void q0(Drawable drawable) {
        setDrawable(drawable);
    }

    public void p0(int align) {
        setAlign(align);
    }
}
