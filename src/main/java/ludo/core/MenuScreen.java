package ludo.core;

import app.board.SpriteFactory;

import l0.l_2;
import l0.r_2;

import s0.f_2;

import x0.e_2;
import x0.g_2;
import x0.h_2;
import x0.i_2;

/**
 * Start menu. A main panel of named actors, plus exit and settings panels that slide in over it.
 * Taps are hit-tested on a panel and dispatched on the actor's name (y()) after a short
 * press-scale animation.
 */
public class MenuScreen extends l_2 implements r_2 {
    private f_2 batch;
    private r0.l_2 background;
    h_2 stage;
    e_2 mainPanel;
    e_2 exitPanel;
    e_2 settingsPanel;
    /**
     * Full-screen rectangle created in j(). showExitPanel() and showSettingsPanel() call k0(true)
     * on it, and the close paths call k0(false), so neither may run before j().
     */
    z0.b_2 inputBlocker;
    /**
     * Design resolution. Layout positions and sizes are fractions of these.
     */
    public static float designWidth = 720.0f;
    public static float designHeight = 1280.0f;
    /**
     * Set while a panel is open or opening, and cleared when its close animation ends. J() reads
     * it to decide what back does.
     */
    boolean panelOpen;
    // 5 once the settings panel's exit button was pressed
    int exitReason = 0;

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void N() {
        this.batch.dispose();
        this.background.dispose();
    }

    /**
     * j() later replaces both stage and mainPanel, so the panel added here is only in use until
     * then.
     */
    public MenuScreen(h_2 stage) {
        this.stage = stage;
        this.mainPanel = new e_2();
        stage.T(this.mainPanel);
    }

    @Override
    public boolean J(int keycode) {
        // backspace, escape or back key
        if ((keycode == 67 || keycode == 111 || keycode == 4)) {
            // With settings open, back closes them. With nothing open, back opens the exit prompt
            // once. With only the exit prompt open, back does nothing.
            if (this.settingsPanel != null && this.panelOpen) {
                hideSettingsPanel();
            } else if (!this.panelOpen) {
                this.panelOpen = true;
                showExitPanel();
            }
        }
        return false;
    }

    public void showExitPanel() {
        this.inputBlocker.k0(true);
        // Built only when absent. A repeat call while it exists only re-applies k0(true) on the
        // blocker.
        if (this.exitPanel == null) {
            this.panelOpen = true;
            this.exitPanel = new e_2();
            this.stage.T(this.exitPanel);
            // Starts one design width to the left and slides to x=0 over 0.6 s.
            this.exitPanel.c0(-designWidth, 0.0f);
            app.checkers.SpriteFactory.createSprite(this.exitPanel, "object/panelexit.png",
                    (designWidth / 2.0f) - ((0.877f * designWidth) / 2.0f), 0.41f * designHeight,
                    designWidth * 0.877f, designHeight * 0.3484f, 1.0f, 1.0f, true,
                    i_2.disabled);
            // The no and yes buttons share a row at 0.44 of height. Their names are what the tap
            // listener matches.
            app.checkers.SpriteFactory.createScaledLabeledSprite(this.exitPanel, "assert/Nno.png",
                    designWidth * 0.14f, designHeight * 0.44f, designWidth * 0.336f,
                    designHeight * 0.07f, 1.0f, true, i_2.enabled, "no");
            app.checkers.SpriteFactory.createScaledLabeledSprite(this.exitPanel, "assert/Yyes.png",
                    designWidth * 0.53f, designHeight * 0.44f, designWidth * 0.336f,
                    designHeight * 0.07f, 1.0f, true, i_2.enabled, "yes");
            // The tap listener is attached only after the slide-in ends, so taps during the
            // animation reach no handler on this panel.
            this.exitPanel.j(y0.a_2.p(
                    y0.a_2.i(0.0f, 0.0f, 0.6f, u0.c_2.G),
                    y0.a_2.k(new Runnable() {
                        @Override
                        public void run() {
                            inputBlocker.k0(true);
                            exitPanel.k(new g_2() {
                                @Override
                                public boolean i(x0.f_2 event, float x, float y, int pointer, int button) {
                                    // Only the first pointer is handled. Other touches fall
                                    // through to return false.
                                    if (pointer == 0) {
                                        x0.b_2 target = exitPanel.M(x, y, true);
                                        if (target != null && target.y() != null) {
                                            if ("yes".equals(target.y())) {
                                                // The press animation runs first (0.9 scale, back to
                                                // 1.0, 0.1 s each), and the call happens when it
                                                // ends.
                                                target.j(y0.a_2.q(
                                                        y0.a_2.m(0.9f, 0.9f, 0.1f),
                                                        y0.a_2.m(1.0f, 1.0f, 0.1f),
                                                        y0.a_2.k(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                l0.i_2.a.d();
                                                            }
                                                        })
                                                ));
                                            } else if ("no".equals(target.y())) {
                                                target.j(y0.a_2.q(
                                                        y0.a_2.m(0.9f, 0.9f, 0.1f),
                                                        y0.a_2.m(1.0f, 1.0f, 0.1f),
                                                        y0.a_2.k(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                dismissExitPanel();
                                                            }
                                                        })
                                                ));
                                            }
                                        }
                                    }
                                    return false;
                                }
                            });
                        }
                    })
            ));
        }
    }

    public void dismissExitPanel() {
        // Slides out to the right. Only when the slide ends is the panel detached and nulled, so
        // the next showExitPanel() builds a fresh one.
        if (this.exitPanel != null && this.exitPanel.u().f == 0) {
            this.exitPanel.j(y0.a_2.p(
                    y0.a_2.i(designWidth, 0.0f, 0.6f, u0.c_2.N),
                    y0.a_2.k(new Runnable() {
                        @Override
                        public void run() {
                            // Re-checked when the slide ends, since the field may have changed
                            // during the 0.6 s animation.
                            if (exitPanel != null) {
                                exitPanel.l();
                                exitPanel.S();
                                exitPanel = null;
                            }
                            inputBlocker.k0(false);
                            // Cleared last, so the back key opens the exit prompt again.
                            panelOpen = false;
                        }
                    })
            ));
        }
    }

    public void hideSettingsPanel() {
        if (this.settingsPanel != null && this.settingsPanel.u().f == 0) {
            // Leaves to the left, the opposite side from where it entered (+designWidth).
            this.settingsPanel.j(y0.a_2.p(
                    y0.a_2.i(-designWidth, 0.0f, 0.6f, u0.c_2.N),
                    y0.a_2.k(new Runnable() {
                        @Override
                        public void run() {
                            if (settingsPanel != null) {
                                settingsPanel.l();
                                settingsPanel.S();
                                settingsPanel = null;
                                // exitReason 5 comes from the settings exit button. The
                                // l0.i_2.a.d() call waits until the panel has slid away and been
                                // removed.
                                if (exitReason == 5) {
                                    l0.i_2.a.d();
                                }
                                // Re-enables the main panel that showSettingsPanel() disabled.
                                mainPanel.j0(i_2.enabled);
                                inputBlocker.k0(false);
                            }
                            // Cleared even when the panel was already gone, so back is never left
                            // stuck.
                            panelOpen = false;
                        }
                    })
            ));
        }
    }

    public void showSettingsPanel() {
        if (this.settingsPanel == null) {
            this.settingsPanel = new e_2();
            // Starts one design width to the right, then slides to x=0.
            this.settingsPanel.c0(designWidth, 0.0f);
            this.stage.T(this.settingsPanel);
            this.settingsPanel.m();
            this.panelOpen = true;
            // The main panel stays disabled until hideSettingsPanel() finishes.
            this.mainPanel.j0(i_2.disabled);
            this.inputBlocker.k0(true);
            SpriteFactory.addButton("panel/settingui.png",
                    (designWidth / 2.0f) - ((0.902f * designWidth) / 2.0f), designHeight * 0.35f,
                    0.902f * designWidth, designHeight * 0.35f, 1.0f, 1, true, i_2.disabled,
                    this.settingsPanel, "quitpanel");
            SpriteFactory.addButton("image/privacy.png",
                    designWidth * 0.25f, designHeight * 0.4f, designWidth * 0.17f,
                    designWidth * 0.17f, 1.0f, 1, true, i_2.enabled,
                    this.settingsPanel, "privacy");
            SpriteFactory.addButton("image/exit.png",
                    designWidth * 0.6f, designHeight * 0.4f, designWidth * 0.17f,
                    designWidth * 0.17f, 1.0f, 1, true, i_2.enabled,
                    this.settingsPanel, "exit");
            SpriteFactory.addButton("assert/close.png",
                    designWidth * 0.81f, designHeight * 0.62f, designWidth * 0.084f,
                    designWidth * 0.084f, 1.0f, 1, true, i_2.enabled,
                    this.settingsPanel, "close");
            // soundOn at build time picks which sound actor is created. Its name matches its image
            // and is what the tap handler later swaps.
            if (!LudoGame.soundOn) {
                SpriteFactory.addButton("image/sound_on.png",
                        designWidth * 0.6f, designHeight * 0.54f, designWidth * 0.102f,
                        designWidth * 0.041f, 1.0f, 1, true, i_2.enabled,
                        this.settingsPanel, "sound_on");
            } else {
                SpriteFactory.addButton("image/sound_off.png",
                        designWidth * 0.6f, designHeight * 0.54f, designWidth * 0.102f,
                        designWidth * 0.041f, 1.0f, 1, true, i_2.enabled,
                        this.settingsPanel, "sound_off");
            }
            this.settingsPanel.j(y0.a_2.p(
                    y0.a_2.i(0.0f, 0.0f, 0.6f, u0.c_2.O),
                    y0.a_2.k(new Runnable() {
                        @Override
                        public void run() {
                            // As with the exit prompt, taps reach this panel only once its
                            // slide-in has finished.
                            settingsPanel.k(new g_2() {
                                @Override
                                public boolean i(x0.f_2 event, float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        x0.b_2 target = settingsPanel.M(x, y, true);
                                        if (target != null && target.y() != null) {
                                            // Every named actor, including the quitpanel
                                            // background, gets the press animation. The action
                                            // runs when it ends.
                                            target.j(y0.a_2.q(
                                                    y0.a_2.m(0.95f, 0.95f, 0.1f),
                                                    y0.a_2.m(1.0f, 1.0f, 0.1f),
                                                    y0.a_2.k(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // exit and close both slide the panel out. Only exit
                                                            // sets exitReason, so only it ends with
                                                            // l0.i_2.a.d().
                                                            if ("exit".equals(target.y())) {
                                                                exitReason = 5;
                                                                hideSettingsPanel();
                                                            } else if ("privacy".equals(target.y())) {
                                                                // Opens the privacy URL only when the game, platform
                                                                // and URL are all present.
                                                                if (LudoGame.instance != null && LudoGame.platform != null
                                                                        && LudoGame.platform.getPrivacyUrl() != null) {
                                                                    l0.i_2.f.a(LudoGame.platform.getPrivacyUrl());
                                                                }
                                                            } else if ("close".equals(target.y())) {
                                                                hideSettingsPanel();
                                                            }
                                                            // A tap on sound_on renames the actor to sound_off,
                                                            // swaps its texture and sets soundOn true; sound_off
                                                            // does the reverse. All other names return here.
                                                            if (!"sound_on".equals(target.y())) {
                                                                if ("sound_off".equals(target.y())) {
                                                                    target.Z("sound_on");
                                                                    ((z0.b_2) target).q0(new a1.f_2(new s0.e_2(SpriteFactory.loadTexture("image/sound_on.png"))));
                                                                    LudoGame.soundOn = false;
                                                                }
                                                                return;
                                                            }
                                                            target.Z("sound_off");
                                                            ((z0.b_2) target).q0(new a1.f_2(new s0.e_2(SpriteFactory.loadTexture("image/sound_off.png"))));
                                                            LudoGame.soundOn = true;
                                                        }
                                                    })
                                            ));
                                        }
                                    }
                                    return false;
                                }
                            });
                        }
                    })
            ));
        }
    }

    @Override
    public void d(int width, int height) {
        // The viewport follows the window, then the camera is re-centred on (360, 640), half the
        // design size, so the layout stays aligned.
        this.stage.j0().n(width, height);
        this.stage.f0().a.e = 360.0f;
        this.stage.f0().a.f = 640.0f;
        this.stage.f0().c();
    }

    @Override
    public void j() {
        // A fresh stage sized to the 720x1280 design. This, not the constructor's stage, is the
        // one drawn and passed on below.
        this.stage = new h_2(new d1.a_2(designWidth, designHeight));
        this.mainPanel = new e_2();
        this.mainPanel.a0(designWidth / 2.0f, designHeight / 2.0f);
        this.batch = new f_2();
        this.background = new r0.l_2(l0.i_2.e.a("image/bg.jpg"));
        // Centred: 360 - (0.7625 * 720) / 2 = 360 - 274.5 = 85.5 px for a 549 px wide title.
        SpriteFactory.addButtonToStage("image/gametitle.png",
                (designWidth / 2.0f) - ((0.7625f * designWidth) / 2.0f), designHeight * 0.5f,
                0.7625f * designWidth, designHeight * 0.3648f, 1.0f, 1, true, i_2.enabled,
                this.stage);
        SpriteFactory.addButton("image/gameludo.png",
                designWidth * 0.04f, designHeight * 0.18f, designWidth * 0.415f,
                designHeight * 0.2765f, 1.0f, 1, true, i_2.enabled,
                this.mainPanel, "ludobtn");
        SpriteFactory.addButton("image/gameshologuti.png",
                designWidth * 0.54f, designHeight * 0.18f, designWidth * 0.415f,
                designHeight * 0.2765f, 1.0f, 1, true, i_2.enabled,
                this.mainPanel, "sholobtn");
        SpriteFactory.addButton("image/rate.png",
                designWidth * 0.04f, designHeight * 0.905f, designWidth * 0.348f,
                designHeight * 0.06f, 1.0f, 1, true, i_2.enabled,
                this.mainPanel, "rate");
        SpriteFactory.addButton("image/share.png",
                (designWidth * 0.04f) + (designWidth * 0.348f) + (designWidth * 0.04f), designHeight * 0.905f,
                designWidth * 0.348f, designHeight * 0.06f, 1.0f, 1, true, i_2.enabled,
                this.mainPanel, "share");
        SpriteFactory.addButton("assert/setting.png",
                (designWidth * 0.04f) + (designWidth * 0.696f) + (designWidth * 0.1f), designHeight * 0.905f,
                designWidth * 0.115f, designWidth * 0.115f, 1.0f, 1, true, i_2.enabled,
                this.mainPanel, "setting");
        if (!LudoGame.soundOn) {
            SpriteFactory.addButton("assert/son.png",
                    designWidth - (0.195f * designWidth), designHeight * 0.88f,
                    designWidth * 0.155f, designWidth * 0.155f, 1.0f, 1, false, i_2.disabled,
                    this.mainPanel, "sound_on");
        } else {
            SpriteFactory.addButton("assert/soff.png",
                    designWidth - (0.195f * designWidth), designHeight * 0.88f,
                    designWidth * 0.155f, designWidth * 0.155f, 1.0f, 1, false, i_2.disabled,
                    this.mainPanel, "sound_off");
        }
        // A 3000x3000 rectangle from (-300, -300) overhangs the 720x1280 area on every side. It is
        // named, so a tap on it animates and falls through to the last branch.
        this.inputBlocker = SpriteFactory.addButton("object/blackrect.png",
                -300.0f, -300.0f, 3000.0f, 3000.0f, 1.0f, 2, false, i_2.enabled,
                this.mainPanel, "blackrect");
        // One listener serves the whole panel. It hit-tests the tap point, then dispatches on the
        // actor's name once the press animation ends.
        this.mainPanel.k(new g_2() {
            @Override
            public boolean i(x0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    x0.b_2 target = mainPanel.M(x, y, true);
                    if (target != null && target.y() != null) {
                        target.j(y0.a_2.q(
                                y0.a_2.m(0.95f, 0.95f, 0.1f),
                                y0.a_2.m(1.0f, 1.0f, 0.1f),
                                y0.a_2.k(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("ludobtn".equals(target.y())) {
                                            // ludo.MenuScreen is a different class from this
                                            // ludo.core.MenuScreen.
                                            LudoGame.instance.c(new app.board.MenuScreen());
                                        } else if ("sholobtn".equals(target.y())) {
                                            // Hands over the stage built in j().
                                            LudoGame.instance.c(new app.checkers.MainMenuScreen(stage));
                                        } else if ("rate".equals(target.y())) {
                                            if (LudoGame.platform != null && LudoGame.platform.getRateUrl() != null) {
                                                l0.i_2.f.a(LudoGame.platform.getRateUrl());
                                            }
                                        } else if ("share".equals(target.y())) {
                                            if (LudoGame.platform != null) {
                                                LudoGame.platform.share();
                                            }
                                        } else if ("setting".equals(target.y())) {
                                            showSettingsPanel();
                                        } else {
                                            // Same toggle as in the settings panel, but with the
                                            // assert/son.png and assert/soff.png textures.
                                            if (!"sound_on".equals(target.y())) {
                                                if ("sound_off".equals(target.y())) {
                                                    target.Z("sound_on");
                                                    ((z0.b_2) target).q0(new a1.f_2(new s0.e_2(SpriteFactory.loadTexture("assert/son.png"))));
                                                    LudoGame.soundOn = false;
                                                    return;
                                                }
                                                return;
                                            }
                                            target.Z("sound_off");
                                            ((z0.b_2) target).q0(new a1.f_2(new s0.e_2(SpriteFactory.loadTexture("assert/soff.png"))));
                                            LudoGame.soundOn = true;
                                        }
                                    }
                                })
                        ));
                    }
                }
                return false;
            }
        });
        l0.i_2.d.b(new l0.m_2(this, this.stage));
        l0.i_2.d.a(true);
        // Added only after all children and the listener are in place.
        this.stage.T(this.mainPanel);
        if (LudoGame.platform != null) {
            LudoGame.platform.showAds(false, true);
        }
    }

    @Override
    public void o(float delta) {
        l0.i_2.g.d(0.0f, 0.0f, 0.0f, 1.0f);
        l0.i_2.g.V(16384);
        this.batch.D();
        // The background batch is drawn and ended before the stage calls, so the stage draws on
        // top of it.
        this.batch.i(this.background, 0.0f, 0.0f, l0.i_2.b.getWidth(), l0.i_2.b.getHeight());
        this.batch.g();
        this.stage.P();
        this.stage.a0();
    }
}
