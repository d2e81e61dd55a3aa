package s0;

/** The readable name of s0.f_2 (the libGDX SpriteBatch). */
public class SpriteBatch extends f_2 {
}
