package l0;

import com.badlogic.gdx.Game;

/** Stands in for the libGDX Game that the files name l0.h_2: the short members hand on to Game's. */
public abstract class h_2 extends Game {
    @Override
    public void create() {
        f();
    }

    @Override
    public void pause() {
        b();
    }

    @Override
    public void resume() {
        a();
    }

    @Override
    public void dispose() {
        e();
    }

    public abstract void f();

    public void b() {
        super.pause();
    }

    public void a() {
        super.resume();
    }

    public void e() {
        super.dispose();
    }

    public void c(r_2 screen) {
        setScreen(screen);
    }
}
