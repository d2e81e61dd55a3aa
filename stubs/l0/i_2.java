package l0;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;

/**
 * Stands in for libGDX's Gdx that the files name l0.i_2. Each field is a small type of its own whose
 * members hand on to the running backend's module (Gdx.app, Gdx.graphics ...) when called.
 */
public class i_2 {
    public static final App a = new App();
    public static final Graphics b = new Graphics();
    public static final Audio c = new Audio();
    public static final Input d = new Input();
    public static final Files e = new Files();
    public static final Net f = new Net();
    public static final GL g = new GL();

    public static class App {
        public void d() {
            Gdx.app.exit();
        }

        public q_2 f(String name) {
            return new q_2(Gdx.app.getPreferences(name));
        }
    }

    public static class Graphics {
        public float a() {
            return Gdx.graphics.getDeltaTime();
        }

        public int getWidth() {
            return Gdx.graphics.getWidth();
        }

        public int getHeight() {
            return Gdx.graphics.getHeight();
        }
    }

    public static class Audio {
        public n0.a_2 d(FileHandle file) {
            return new n0.a_2(Gdx.audio.newSound(file));
        }
    }

    public static class Input {
        public void b(InputProcessor processor) {
            Gdx.input.setInputProcessor(processor);
        }

        public void a(boolean catchBack) {
            Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, catchBack);
        }
    }

    public static class Files {
        public FileHandle a(String path) {
            return Gdx.files.internal(path);
        }
    }

    public static class Net {
        public void a(String uri) {
            Gdx.net.openURI(uri);
        }
    }

    public static class GL {
        public void d(float r, float g, float b, float a) {
            Gdx.gl.glClearColor(r, g, b, a);
        }

        public void V(int mask) {
            Gdx.gl.glClear(mask);
        }
    }
}
