package x0;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/** Stands in for the libGDX Touchable constants that the files name x0.i_2. */
public class i_2 {
    public static final Touchable enabled = Touchable.enabled;
    public static final Touchable disabled = Touchable.disabled;
}
