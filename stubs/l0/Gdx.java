package l0;

/** The readable name of l0.i_2 (libGDX's Gdx). */
public class Gdx extends i_2 {
}
