package l0;

import com.badlogic.gdx.InputAdapter;

/** Stands in for the libGDX InputAdapter that the files name l0.l_2: J is keyDown. */
public class l_2 extends InputAdapter {
    @Override
    public boolean keyDown(int keycode) {
        return J(keycode);
    }

    public boolean J(int keycode) {
        return false;
    }
}
