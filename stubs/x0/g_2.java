package x0;

/** Stands in for the libGDX InputListener that the files name x0.g_2: i is touchDown. */
public class g_2 extends com.badlogic.gdx.scenes.scene2d.InputListener {
    @Override
    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        return i((f_2) event, x, y, pointer, button);
    }

    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }
}
