package ludo.core;

import java.util.Random;

import l0.h_2;
import l0.q_2;

import r0.i_2;

public class LudoGame extends h_2 {
    /**
     * Both state values start at 1; f() later sets activeState to 2 and idleState to 1.
     */
    public static int activeState = 1;
    public static n0.a_2 anticlockwiseSound;
    public static String assetPrefix = "assert/";
    public static n0.a_2 clockwiseSound;
    public static n0.a_2 cutSound;
    public static int idleState = 1;
    public static LudoGame instance = null;
    public static PlatformHandler platform = null;
    public static n0.a_2 rollingSound;
    public static Random random;
    public static n0.a_2 homeSound;
    public static n0.a_2 winSound;
    public static n0.a_2 tapSound;
    public static int adsShown;
    public static int coins;
    public static int highScore = 0;
    public static int openLevel;
    public static int turnCount;
    public static int turnLimit;
    public static int moveCount;
    public static int moveLimit;
    public static boolean musicOn;
    public static boolean soundOn;
    public x0.h_2 stage;
    public i_2 camera;
    /**
     * Preferences name shared by load and save. Values written under one name are not read back
     * under another.
     */
    public String saveKey = "solo";

    public LudoGame(PlatformHandler platformHandler) {
        platform = platformHandler;
    }

    @Override
    public void b() {
        // Settings are written after the base b() runs. a() reloads them after its base call.
        super.b();
        saveSettings();
    }

    @Override
    public void a() {
        super.a();
        loadSettings();
    }


    @Override
    public void e() {
        super.e();
    }

    @Override
    public void f() {
        // Set first because screens reach the game through this static, including the MenuScreen
        // built below.
        instance = this;
        random = new Random();
        loadSettings();
        idleState = 1;
        activeState = 2;
        cutSound = l0.i_2.c.d(l0.i_2.e.a("sound/cut.mp3"));
        tapSound = l0.i_2.c.d(l0.i_2.e.a("sound/tap.mp3"));
        rollingSound = l0.i_2.c.d(l0.i_2.e.a("sound/roling.mp3"));
        clockwiseSound = l0.i_2.c.d(l0.i_2.e.a("sound/pawnswalkclock.mp3"));
        anticlockwiseSound = l0.i_2.c.d(l0.i_2.e.a("sound/pawnswalkanticlock.mp3"));
        winSound = l0.i_2.c.d(l0.i_2.e.a("sound/win.mp3"));
        homeSound = l0.i_2.c.d(l0.i_2.e.a("sound/pawnsopenhome.mp3"));
        // The camera is centred at half of 720x1280, i.e. (360, 640). MenuScreen.d() re-applies
        // the same centre on resize.
        this.camera = new i_2(720.0f, 1280.0f);
        this.camera.a.k(360.0f, 640.0f, 0.0f);
        this.camera.c();
        this.stage = new x0.h_2();
        this.stage.j0().j(this.camera);
        c(new MenuScreen(this.stage));
        // The constructor accepts a null handler, so every platform call is guarded.
        if (platform != null) {
            platform.showAds(false, true);
        }
    }

    public void loadSettings() {
        q_2 prefs = l0.i_2.a.f(this.saveKey);
        if (prefs != null) {
            // Defaults when nothing is stored: level 0, 900 coins, sound and music off.
            openLevel = prefs.c("open", 0);
            coins = prefs.c("coin", 900);
            soundOn = prefs.a("sound", false);
            musicOn = prefs.a("music", false);
            prefs.d("star", "0");
        }
    }

    public void saveSettings() {
        q_2 prefs = l0.i_2.a.f(this.saveKey);
        if (prefs != null) {
            // Only level, coins, music and sound are persisted. Other statics such as highScore
            // reset on each start.
            prefs.b("open", openLevel);
            prefs.b("coin", coins);
            prefs.e("music", musicOn);
            prefs.e("sound", soundOn);
            prefs.flush();
        }
    }
}
