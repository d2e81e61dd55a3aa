package s0;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** Stands in for the libGDX BitmapFont that the files name s0.c_2. */
public class c_2 extends BitmapFont {
}
