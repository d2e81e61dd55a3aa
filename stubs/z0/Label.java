package z0;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/** Stands in for the libGDX Label that the files name z0.Label and z0.c_2: t0 setText, u0 setWrap, q0 setAlignment. */
public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Label implements x0.Actor {
    public Label(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    public void t0(CharSequence text) {
        setText(text);
    }

    public void u0(boolean wrap) {
        setWrap(wrap);
    }

    public void q0(int alignment) {
        setAlignment(alignment);
    }
}
