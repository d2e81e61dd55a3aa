package d1;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/** Stands in for the libGDX viewport that the files name d1.a_2: the given world size stretched to the window; n update, j setCamera. */
public class a_2 extends StretchViewport {
    public a_2(float worldWidth, float worldHeight) {
        super(worldWidth, worldHeight, new r0.i_2());
    }

    public void n(int screenWidth, int screenHeight) {
        update(screenWidth, screenHeight);
    }

    public void j(Camera camera) {
        setCamera(camera);
    }
}
