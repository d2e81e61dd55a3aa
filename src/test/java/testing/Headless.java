/*
 * Sets up libGDX headless once per JVM, then builds a new LudoGame on every start call, so the
 * tests share one Gdx setup but never a game. Tests drive the game with tap, touch and back, each
 * followed by run, which calls LudoGame.instance.render once for each frame of clock time. stage()
 * finds the stage through the screen's InputMultiplexer, so every screen is expected to install
 * one with its stage second.
 */
package testing;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pools;

import ludo.core.LudoGame;

/**
 * libGDX headless for the tests: a GL20 stand-in that answers every shader as compiled, a clock of
 * 1/60 s a frame unless a test sets another, and LudoGame created on the test's own thread and
 * stepped frame by frame.
 */
public final class Headless {
    /**
     * Set by the application's exit instead of quitting, and cleared by each start.
     */
    public static boolean exited;
    /** The length of a frame, as the game's clock gives it. */
    public static float frame = 1 / 60f;
    /**
     * Guards the one-time setup; start is synchronized so that two threads cannot run the setup
     * twice.
     */
    static boolean started;

    public static synchronized LudoGame start() {
        if (!started) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // Preferences are saved under this folder, which LudoGameTest clears around its own
            // use.
            config.preferencesDirectory = ".prefs/ludo-shologuti-test/";
            // The listener is an empty adapter, so the backend runs no game of its own; the game
            // is created and rendered below on the caller's thread.
            new HeadlessApplication(new ApplicationAdapter() {
            }, config) {
                @Override
                public void exit() {
                    exited = true;
                }
            };
            // Set after the application is built so that it replaces the backend's graphics and
            // the fixed frame time applies.
            Gdx.graphics = new MockGraphics() {
                @Override
                public float getDeltaTime() {
                    return frame;
                }
            };
            // MockInput keeps no processor, so this one stores it, letting stage() and back()
            // reach the screen's input.
            Gdx.input = new MockInput() {
                InputProcessor processor;

                @Override
                public void setInputProcessor(InputProcessor processor) {
                    this.processor = processor;
                }

                @Override
                public InputProcessor getInputProcessor() {
                    return processor;
                }
            };
            Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                    (proxy, method, args) -> {
                        String name = method.getName();
                        // Shader and program status queries report 1, so compile and link checks
                        // pass; the active attribute and uniform counts stay at 0, so no loop over
                        // them runs.
                        if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                                && (int) args[1] != GL20.GL_ACTIVE_ATTRIBUTES && (int) args[1] != GL20.GL_ACTIVE_UNIFORMS) {
                            ((IntBuffer) args[2]).put(0, 1);
                        }
                        Class<?> type = method.getReturnType();
                        if (type == int.class) {
                            // Create and Gen calls return handle 1 so objects look made; every
                            // other int result is 0.
                            return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
                        }
                        return type == boolean.class ? false : type == float.class ? 0f : null;
                    });
            started = true;
        }
        exited = false;
        // A new game on every call; its create runs here because no backend loop calls it.
        LudoGame game = new LudoGame(null);
        game.create();
        return game;
    }

    /** Renders the game for the given seconds, a frame at a time. */
    public static void run(float seconds) {
        // Whole frames are rendered until the time reaches seconds: at 1/60 s, run(1) renders
        // about 60, and float rounding can add one more; run(0) renders nothing.
        for (float t = 0; t < seconds; t += frame) {
            LudoGame.instance.render();
        }
    }

    /** The stage of the screen shown: the input goes to the screen, then to it. */
    public static Stage stage() {
        // Throws unless the screen's processor is an InputMultiplexer with at least two entries.
        return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(1);
    }

    /** Taps the actor of that name on the screen shown, then renders a second. */
    public static void tap(String name) {
        // A name that is not found gives null, and touch then throws a NullPointerException.
        tap(stage(), stage().getRoot().findActor(name));
    }

    /** Presses the back key on the screen shown, then renders two seconds. */
    public static void back() {
        // The multiplexer offers the key to its first processor before the stage, stopping at the
        // first one that handles it.
        Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
        run(2);
    }

    /** Touches the stage at the centre of the actor, as a finger does, then renders a second. */
    public static void tap(Stage stage, Actor actor) {
        touch(stage, actor);
        run(1);
    }

    /** Touches the stage at the centre of the actor, as a finger does. */
    public static void touch(Stage stage, Actor actor) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // The last argument limits the hit to touchable actors, so a covering page takes the touch
        // instead of what lies beneath it.
        Actor target = stage.hit(at.x, at.y, true);
        InputEvent event = Pools.obtain(InputEvent.class);
        event.setType(InputEvent.Type.touchDown);
        event.setStage(stage);
        event.setStageX(at.x);
        event.setStageY(at.y);
        (target == null ? stage.getRoot() : target).fire(event);
        // The event goes back to the pool once fired, so listeners must not keep it.
        Pools.free(event);
    }

    /** The file of the picture an image shows. */
    public static FileHandle image(Actor image) {
        // Works only for an Image whose drawable is a TextureRegionDrawable with a texture loaded
        // from a file; anything else throws ClassCastException.
        return ((FileTextureData) ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion().getTexture()
                .getTextureData()).getFileHandle();
    }
}
