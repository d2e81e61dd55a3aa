package z0;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** The short name of z0.Label (the libGDX Label); a_2 is its LabelStyle. */
public class c_2 extends Label {
    public c_2(CharSequence text, a_2 style) {
        super(text, style);
    }

    public static class a_2 extends LabelStyle {
        public a_2(BitmapFont font, Color fontColor) {
            super(font, fontColor);
        }
    }
}
