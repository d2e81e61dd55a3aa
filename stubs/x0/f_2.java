package x0;

/** Stands in for the libGDX InputEvent that the files name x0.f_2. */
public class f_2 extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
