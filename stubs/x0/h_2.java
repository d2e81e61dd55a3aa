package x0;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * Stands in for the libGDX Stage that the files name x0.h_2: T addActor, P act, a0 draw, j0 viewport,
 * f0 camera, S addAction. Its batch is an s0.f_2 and its input events are x0.InputEvent, as the
 * actors' and listeners' short members take them.
 */
public class h_2 extends Stage {
    static {
        Pools.set(com.badlogic.gdx.scenes.scene2d.InputEvent.class, new Pool<com.badlogic.gdx.scenes.scene2d.InputEvent>() {
            @Override
            protected com.badlogic.gdx.scenes.scene2d.InputEvent newObject() {
                return new InputEvent();
            }
        });
    }

    public h_2() {
        this(new d1.a_2(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
    }

    public h_2(d1.a_2 viewport) {
        super(viewport, new s0.f_2());
    }

    public void T(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        addActor(actor);
    }

    public void P() {
        act();
    }

    public void a0() {
        draw();
    }

    public d1.a_2 j0() {
        return (d1.a_2) getViewport();
    }

    public r0.i_2 f0() {
        return (r0.i_2) getCamera();
    }

    public void S(Action action) {
        addAction(action);
    }
}
