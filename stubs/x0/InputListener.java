package x0;

/** The readable name of the libGDX InputListener: i is touchDown, with the readable event. */
public class InputListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
    @Override
    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        return i((InputEvent) event, x, y, pointer, button);
    }

    public boolean i(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }
}
