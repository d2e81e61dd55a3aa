package l0;

/** Stands in for the libGDX Screen that the files name l0.r_2: each real call hands on to its short member. */
public interface r_2 extends com.badlogic.gdx.Screen {
    void j();

    void o(float delta);

    void d(int width, int height);

    void a();

    void b();

    void N();

    @Override
    default void show() {
        j();
    }

    @Override
    default void render(float delta) {
        o(delta);
    }

    @Override
    default void resize(int width, int height) {
        d(width, height);
    }

    @Override
    default void pause() {
        b();
    }

    @Override
    default void resume() {
        a();
    }

    @Override
    default void hide() {
        N();
    }

    @Override
    default void dispose() {
    }
}
