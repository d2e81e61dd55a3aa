package r0;

import com.badlogic.gdx.graphics.Color;

/** Stands in for the libGDX Color that the files name r0.b_2: e is the plain white tint, l the blue one. */
public class b_2 extends Color {
    public static final b_2 e = new b_2(Color.WHITE);
    public static final b_2 l = new b_2(Color.BLUE);

    public b_2(Color color) {
        super(color);
    }
}
