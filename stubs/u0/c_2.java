package u0;

import com.badlogic.gdx.math.Interpolation;

/** Stands in for the libGDX Interpolation constants that the files name u0.c_2. */
public class c_2 {
    public static final Interpolation G = Interpolation.circle;
    public static final Interpolation J = Interpolation.elastic;
    public static final Interpolation M = Interpolation.swing;
    public static final Interpolation N = Interpolation.swingIn;
    public static final Interpolation O = Interpolation.swingOut;
}
