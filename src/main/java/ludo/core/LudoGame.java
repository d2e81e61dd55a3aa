/*
 * Holds game-wide state in static fields, loads the shared sounds and camera in create(), and
 * opens the start menu. Other classes reach this object through instance and the host hooks
 * through platform. Settings move between the statics and a named preferences store:
 * loadSettings() fills them at create() and resume(), and saveSettings() writes them on pause().
 * instance, random and the sounds stay null until create() runs, so a screen must not read them
 * before then.
 */
package ludo.core;

import java.util.Random;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Preferences;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class LudoGame extends Game {
    /**
     * Both state values start at 1; create() later sets checkersLayout to 2 and idleState to 1.
     */
    public static int checkersLayout = 1;
    public static Sound anticlockwiseSound;
    public static String assetPrefix = "assert/";
    public static Sound clockwiseSound;
    public static Sound cutSound;
    public static int idleState = 1;
    public static LudoGame instance = null;
    public static PlatformHandler platform = null;
    public static Sound rollingSound;
    public static Random random;
    public static Sound homeSound;
    public static Sound winSound;
    public static Sound tapSound;
    public static int playerFourWins;
    public static int coins;
    public static int checkersMode = 0;
    public static int openLevel;
    public static int playerTwoWins;
    public static int playerThreeWins;
    public static int computerWins;
    public static int playerOneWins;
    public static boolean musicOn;
    public static boolean soundMuted;
    public Stage stage;
    public OrthographicCamera camera;
    /**
     * Names the preferences store that both loadSettings() and saveSettings() open. Changing it
     * points both at a different store, so earlier saved values are no longer read and the
     * defaults apply.
     */
    public String saveKey = "solo";

    /**
     * Only stores the handler, which may be null. Every use of platform in these files checks for
     * null before calling it.
     */
    public LudoGame(PlatformHandler platformHandler) {
        platform = platformHandler;
    }

    @Override
    public void pause() {
        // Settings are written after the base pause() runs. resume() reloads them after its base
        // call.
        super.pause();
        saveSettings();
    }

    @Override
    public void resume() {
        super.resume();
        loadSettings();
    }


    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public void create() {
        // Set first so that code running under the screens made below can call
        // LudoGame.instance.setScreen().
        instance = this;
        random = new Random();
        // Loaded before any screen exists, so MenuScreen.show() sees the stored soundMuted when it
        // picks the sound icon.
        loadSettings();
        idleState = 1;
        checkersLayout = 2;
        cutSound = Gdx.audio.newSound(Gdx.files.internal("sound/cut.mp3"));
        tapSound = Gdx.audio.newSound(Gdx.files.internal("sound/tap.mp3"));
        rollingSound = Gdx.audio.newSound(Gdx.files.internal("sound/roling.mp3"));
        clockwiseSound = Gdx.audio.newSound(Gdx.files.internal("sound/pawnswalkclock.mp3"));
        anticlockwiseSound = Gdx.audio.newSound(Gdx.files.internal("sound/pawnswalkanticlock.mp3"));
        winSound = Gdx.audio.newSound(Gdx.files.internal("sound/win.mp3"));
        homeSound = Gdx.audio.newSound(Gdx.files.internal("sound/pawnsopenhome.mp3"));
        // The camera is centred at half of 720x1280, i.e. (360, 640). MenuScreen.resize() re-applies
        // the same centre on resize.
        this.camera = new OrthographicCamera(720.0f, 1280.0f);
        this.camera.position.set(360.0f, 640.0f, 0.0f);
        this.camera.update();
        // The stage keeps its default viewport, but its camera is swapped for the 720x1280 one.
        // This stage is then handed to MenuScreen.
        this.stage = new Stage();
        this.stage.getViewport().setCamera(this.camera);
        setScreen(new MenuScreen(this.stage));
        // Ads are requested only when a handler was supplied, with showTop false and showBottom
        // true.
        if (platform != null) {
            platform.showAds(false, true);
        }
    }

    public void loadSettings() {
        Preferences prefs = Gdx.app.getPreferences(this.saveKey);
        if (prefs != null) {
            // Defaults when nothing is stored: level 0, 900 coins, sound not muted and music off.
            openLevel = prefs.getInteger("open", 0);
            coins = prefs.getInteger("coin", 900);
            soundMuted = prefs.getBoolean("sound", false);
            musicOn = prefs.getBoolean("music", false);
            prefs.getString("star", "0");
        }
    }

    public void saveSettings() {
        Preferences prefs = Gdx.app.getPreferences(this.saveKey);
        if (prefs != null) {
            // Only level, coins, music and sound are persisted. Other statics such as checkersMode
            // reset on each start.
            prefs.putInteger("open", openLevel);
            prefs.putInteger("coin", coins);
            prefs.putBoolean("music", musicOn);
            prefs.putBoolean("sound", soundMuted);
            prefs.flush();
        }
    }
}
