package app.board;

import ludo.core.LudoGame;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import l0.InputAdapter;
import l0.Gdx;
import l0.Screen;
import s0.SpriteBatch;
import u0.Interpolation;
import x0.Actor;
import scene.ButtonState;
import x0.Group;
import x0.InputEvent;
import x0.InputListener;
import x0.h_2;
import y0.Actions;
import z0.Image;
import a1.f_2;

/**
 * Menu screen built from one stage holding rootGroup, titleGroup and menuGroup, plus three
 * slide-in panels (local, computer, rules) that are created on demand and discarded when hidden.
 */
public class MenuScreen extends InputAdapter implements Screen {

    /**
     * These groups are static, so their values outlive any one MenuScreen. Each show method builds
     * its panel only while the field is null, and each hide Runnable sets it back to null.
     */
    static Group rootGroup;
    static Group localPanelGroup;
    static Group rulesPanelGroup;
    static Group titleGroup;
    static Group computerPanelGroup;
    static Group menuGroup;

    h_2 stage;
    Image blackOverlay;
    private SpriteBatch spriteBatch;
    private Texture background;
    Image menuBackground;
    Image rulesButton;
    /**
     * Set true when the local or computer panel starts and false when that panel is torn down. The
     * rules panel never changes it.
     */
    boolean panelAnimating;

    boolean rulesVisible;
    /**
     * Values 1 to 3 pick the local game variant in hideLocalPanel, and 5 is written only by the
     * rules panel's "yes" branch. 0 means nothing was chosen, so the panel just closes.
     */
    int selectedLocalPlayers = 0;
    /**
     * Values 1 to 3 pick the computer game variant in hideComputerPanel, and 0 just closes the
     * panel.
     */
    int selectedOnlinePlayers = 0;

    /**
     * These keys close the rules panel when it is open and no local or computer panel is
     * mid-slide. In every other case they replace this screen with a HomeScreen on the same stage.
     * The method always returns false.
     */
    @Override
    public boolean J(int keycode) {
        // DEL, ESCAPE or BACK
        if (keycode == 67 || keycode == 111 || keycode == 4) {
            if (rulesPanelGroup != null && !panelAnimating) {
                hideRulesPanel();
            } else {
                LudoGame.instance.c(new ludo.core.MenuScreen(stage));
            }
        }
        return false;
    }

    @Override
    public void N() {
        spriteBatch.dispose();
        background.dispose();
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    public void hideRulesPanel() {
        // The guard skips the call while the group's u().f is nonzero, so a second tap during the
        // slide does not queue a second slide and teardown.
        if (rulesPanelGroup == null || rulesPanelGroup.u().f != 0) return;

        // Slides out to x = -720, the opposite side from where showRulesPanel brings it in (720).
        rulesPanelGroup.j(Actions.p(
                Actions.i(-720f, 0, 0.6f, Interpolation.N),
                Actions.k(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers a Runnable that runs after the field was already
                        // cleared.
                        if (rulesPanelGroup != null) {
                            rulesPanelGroup.l();
                            rulesPanelGroup.S();
                            rulesPanelGroup = null;

                            if (selectedLocalPlayers == 5) {
                                Gdx.a.d();
                            }

                            // Reverses what showRulesPanel changed: the menu background sprite
                            // hides again and the rules button returns. The overlay is hidden as
                            // well, though showRulesPanel does not show it.
                            blackOverlay.k0(false);
                            menuBackground.k0(false);
                            rulesButton.k0(true);
                        }
                        // Cleared even when the group was already gone.
                        rulesVisible = false;
                    }
                })
        ));
    }

    /**
     * The choice is read when the Runnable runs, not when this method is called, so a handler may
     * set selectedLocalPlayers just after calling here.
     */
    public void hideLocalPanel() {
        if (localPanelGroup == null || localPanelGroup.u().f != 0) return;

        // Exits to x = 720, the side it entered from.
        localPanelGroup.j(Actions.p(
                Actions.i(720f, 0, 0.9f, Interpolation.N),
                Actions.k(new Runnable() {
                    @Override
                    public void run() {
                        if (localPanelGroup != null) {
                            localPanelGroup.l();
                            localPanelGroup.S();
                            localPanelGroup = null;
                            // Cleared only here and in hideComputerPanel, which lets the back key
                            // reach the rules panel again.
                            panelAnimating = false;

                            // Maps the selection to GameScreen's second argument: 1 to 2, 2 to 3,
                            // 3 to 4. These match the local2p, local3p and local4p buttons on the
                            // title screen, so keep both in step.
                            if (selectedLocalPlayers == 1) {
                                LudoGame.instance.c(new GameScreen(0, 2));
                            } else if (selectedLocalPlayers == 2) {
                                LudoGame.instance.c(new GameScreen(0, 3));
                            } else if (selectedLocalPlayers == 3) {
                                LudoGame.instance.c(new GameScreen(0, 4));
                            }
                        }

                        // Runs even when the group was already null, so the root buttons and
                        // overlay are always restored.
                        rootGroup.j0(ButtonState.enabled);
                        blackOverlay.k0(false);
                    }
                })
        ));
    }

    /**
     * Same flow as hideLocalPanel, but the panel slides out to x = -720 and the choice comes from
     * selectedOnlinePlayers.
     */
    public void hideComputerPanel() {
        if (computerPanelGroup == null || computerPanelGroup.u().f != 0) return;

        computerPanelGroup.j(Actions.p(
                Actions.i(-720f, 0, 0.9f, Interpolation.N),
                Actions.k(new Runnable() {
                    @Override
                    public void run() {
                        if (computerPanelGroup != null) {
                            computerPanelGroup.l();
                            computerPanelGroup.S();
                            computerPanelGroup = null;
                            panelAnimating = false;

                            // 1 maps to 1, 2 to 5, and 3 to 6, matching comp2p, comp3p and comp4p
                            // on the title screen.
                            if (selectedOnlinePlayers == 1) {
                                LudoGame.instance.c(new GameScreen(0, 1));
                            } else if (selectedOnlinePlayers == 2) {
                                LudoGame.instance.c(new GameScreen(0, 5));
                            } else if (selectedOnlinePlayers == 3) {
                                LudoGame.instance.c(new GameScreen(0, 6));
                            }
                        }

                        rootGroup.j0(ButtonState.enabled);
                        blackOverlay.k0(false);
                    }
                })
        ));
    }

    /**
     * Builds the fixed title buttons. Only names tested in the listener below do anything; the two
     * "multiplayer" sprites are disabled labels.
     */
    public void buildTitleScreen() {
        titleGroup = new Group();
        // 360, 640 is half of the 720 x 1280 viewport. menuGroup and rootGroup use the same pair.
        titleGroup.a0(360, 640);
        stage.T(titleGroup);

        SpriteFactory.addButton("object/title2nd.png", 76.5f, 1049.6f, 567f, 158.4f, 1f, 1, true, ButtonState.disabled, titleGroup, "tital2nd");
        SpriteFactory.addButton("image/multiplayer.png", 164.15999f, 832f, 391.68002f, 180f, 1f, 1, true, ButtonState.disabled, titleGroup, "multiplayer");

        SpriteFactory.addButton("image/2p.png", 64.8f, 614.39996f, 150.98401f, 150.98401f, 1f, 1, true, ButtonState.enabled, titleGroup, "local2p");
        SpriteFactory.addButton("image/3p.png", 288f, 614.39996f, 150.98401f, 150.98401f, 1f, 1, true, ButtonState.enabled, titleGroup, "local3p");
        SpriteFactory.addButton("image/4p.png", 504f, 614.39996f, 150.98401f, 150.98401f, 1f, 1, true, ButtonState.enabled, titleGroup, "local4p");

        SpriteFactory.addButton("image/computer.png", 164.15999f, 345.6f, 391.68002f, 180f, 1f, 1, true, ButtonState.disabled, titleGroup, "multiplayer");
        SpriteFactory.addButton("image/computerplaybtn.png", 225f, 192f, 271f, 152f, 1f, 1, true, ButtonState.enabled, titleGroup, "comp2p");

        // Every listener in this class follows one pattern. Only pointer 0 is handled, and the
        // target must have a non-null y(). A scale to 0.95 and back to 1.0, each 0.1 long, is then
        // followed by a Runnable that branches on the name given to SpriteFactory.addButton.
        // Returning false leaves the event unhandled.
        titleGroup.k(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    // Declared final so the nested Runnable can read it.
                    final Actor target = titleGroup.M(x, y, true);
                    if (target != null && target.y() != null) {
                        target.j(Actions.q(
                                Actions.m(0.95f, 0.95f, 0.1f),
                                Actions.m(1.0f, 1.0f, 0.1f),
                                Actions.k(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The second GameScreen argument is 2, 3 or 4 for local
                                        // games and 1, 5 or 6 for computer games, matching the
                                        // panel Runnables.
                                        if ("local2p".equals(target.y())) {
                                            LudoGame.instance.c(new GameScreen(0, 2));
                                        } else if ("local3p".equals(target.y())) {
                                            LudoGame.instance.c(new GameScreen(0, 3));
                                        } else if ("local4p".equals(target.y())) {
                                            LudoGame.instance.c(new GameScreen(0, 4));
                                        } else if ("comp2p".equals(target.y())) {
                                            LudoGame.instance.c(new GameScreen(0, 1));
                                        } else if ("comp3p".equals(target.y())) {
                                            LudoGame.instance.c(new GameScreen(0, 5));
                                        } else if ("comp4p".equals(target.y())) {
                                            LudoGame.instance.c(new GameScreen(0, 6));
                                        }
                                    }
                                })
                        ));
                    }
                }
                return false;
            }
        });
    }

    /**
     * Holds the full-screen background sprite, hidden until the rules panel opens, and the rules
     * button.
     */
    public void buildMenu() {
        menuGroup = new Group();
        menuGroup.a0(360, 640);
        stage.T(menuGroup);

        // Same image as the background drawn in o(), made visible only while the rules panel is
        // up, when it takes the taps meant for the title buttons under the panel.
        menuBackground = SpriteFactory.addButton("object/bg.jpg", 0, 0, 720, 1280, 1f, 1, false, ButtonState.enabled, menuGroup, "bg");
        rulesButton = SpriteFactory.addButton("image/rulesbtn.png", 626.4f, 1164.8f, 79.2f, 79.2f, 1f, 1, true, ButtonState.enabled, menuGroup, "rule");

        menuGroup.k(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    final Actor target = menuGroup.M(x, y, true);
                    if (target != null && target.y() != null) {
                        target.j(Actions.q(
                                Actions.m(0.95f, 0.95f, 0.1f),
                                Actions.m(1.0f, 1.0f, 0.1f),
                                Actions.k(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("rule".equals(target.y())) {
                                            showRulesPanel();
                                        }
                                    }
                                })
                        ));
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds the panel only if none exists, so repeated taps while it is open add nothing.
     */
    public void showLocalPanel() {
        if (localPanelGroup == null) {
            localPanelGroup = new Group();
            stage.T(localPanelGroup);
            // Starts one screen width (720) to the right and slides to 0.
            localPanelGroup.c0(720, 0);

            blackOverlay.k0(true);
            // Root buttons stay disabled until hideLocalPanel's Runnable re-enables them.
            rootGroup.j0(ButtonState.disabled);
            panelAnimating = true;

            // The panel art and caption share the name "playselect", which no branch matches, so
            // taps on them fall through.
            SpriteFactory.addButton("image/panellocal.png", 44.28f, 460.80002f, 631.44f, 505.6f, 1f, 1, true, ButtonState.disabled, localPanelGroup, "playselect");
            SpriteFactory.addButton("image/textlocal.png", 245.16f, 902.39996f, 229.68001f, 44.8f, 1f, 1, true, ButtonState.disabled, localPanelGroup, "playselect");

            SpriteFactory.addButton("image/2p.png", 72f, 537.6f, 165.6f, 165.6f, 1f, 1, true, ButtonState.enabled, localPanelGroup, "player2");
            SpriteFactory.addButton("image/3p.png", 277.19998f, 537.6f, 165.6f, 165.6f, 1f, 1, true, ButtonState.enabled, localPanelGroup, "player3");
            SpriteFactory.addButton("image/4p.png", 482.40002f, 537.6f, 165.6f, 165.6f, 1f, 1, true, ButtonState.enabled, localPanelGroup, "player4");
            SpriteFactory.addButton("image/close.png", 612f, 908.8f, 40.32f, 40.32f, 1f, 1, true, ButtonState.enabled, localPanelGroup, "close");

            localPanelGroup.j(Actions.p(
                    Actions.i(0, 0, 0.9f, Interpolation.O),
                    Actions.k(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is added only from this Runnable, so the panel has no
                            // listener of its own before the slide-in chain reaches it.
                            localPanelGroup.k(new InputListener() {
                                @Override
                                public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        final Actor target = localPanelGroup.M(x, y, true);
                                        if (target != null && target.y() != null) {
                                            target.j(Actions.q(
                                                    Actions.m(0.95f, 0.95f, 0.1f),
                                                    Actions.m(1.0f, 1.0f, 0.1f),
                                                    Actions.k(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // player2 calls hideLocalPanel twice, before and
                                                            // after setting the selection. The second call
                                                            // returns at the guard while the first slide is
                                                            // pending, and the Runnable still sees 1.
                                                            if ("player2".equals(target.y())) {
                                                                hideLocalPanel();
                                                                selectedLocalPlayers = 1;
                                                            } else if ("player3".equals(target.y())) {
                                                                selectedLocalPlayers = 2;
                                                            } else if ("player4".equals(target.y())) {
                                                                selectedLocalPlayers = 3;
                                                            } else if (!"close".equals(target.y())) {
                                                                return;
                                                            }
                                                            hideLocalPanel();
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

    /**
     * Unlike the local and computer panels, this one neither disables rootGroup nor sets
     * panelAnimating.
     */
    public void showRulesPanel() {
        if (rulesPanelGroup == null) {
            rulesPanelGroup = new Group();
            stage.T(rulesPanelGroup);
            // Enters from x = 720 and leaves toward -720.
            rulesPanelGroup.c0(720, 0);

            rulesVisible = true;
            menuBackground.k0(true);
            rulesButton.k0(false);

            // The full-screen rules image is named "rule", which this panel's branches ignore, so
            // only "back" closes it.
            SpriteFactory.addButton("image/ludorules.png", 0, 0, 720, 1280, 1f, 1, true, ButtonState.disabled, rulesPanelGroup, "rule");
            SpriteFactory.addButton("image/back.png", 28.8f, 1152f, 79.2f, 79.2f, 1f, 1, true, ButtonState.enabled, rulesPanelGroup, "back");

            rulesPanelGroup.j(Actions.p(
                    Actions.i(0, 0, 0.6f, Interpolation.O),
                    Actions.k(new Runnable() {
                        @Override
                        public void run() {
                            rulesPanelGroup.k(new InputListener() {
                                @Override
                                public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        final Actor target = rulesPanelGroup.M(x, y, true);
                                        if (target != null && target.y() != null) {
                                            target.j(Actions.q(
                                                    Actions.m(0.95f, 0.95f, 0.1f),
                                                    Actions.m(1.0f, 1.0f, 0.1f),
                                                    Actions.k(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if ("yes".equals(target.y())) {
                                                                selectedLocalPlayers = 5;
                                                            } else if (!"no".equals(target.y()) && !"back".equals(target.y())) {
                                                                return;
                                                            }
                                                            hideRulesPanel();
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

    /**
     * Mirror of showLocalPanel, entering from the left at x = -720.
     */
    public void showComputerPanel() {
        if (computerPanelGroup == null) {
            computerPanelGroup = new Group();
            stage.T(computerPanelGroup);
            computerPanelGroup.c0(-720, 0);

            blackOverlay.k0(true);
            rootGroup.j0(ButtonState.disabled);
            panelAnimating = true;

            SpriteFactory.addButton("image/panellocal.png", 44.28f, 460.80002f, 631.44f, 505.6f, 1f, 1, true, ButtonState.disabled, computerPanelGroup, "playselect");
            SpriteFactory.addButton("image/textcomp.png", 245.16f, 902.39996f, 229.68001f, 44.8f, 1f, 1, true, ButtonState.disabled, computerPanelGroup, "playselect");

            SpriteFactory.addButton("image/2p.png", 72f, 537.6f, 165.6f, 165.6f, 1f, 1, true, ButtonState.enabled, computerPanelGroup, "onlineOne");
            SpriteFactory.addButton("image/3p.png", 277.19998f, 537.6f, 165.6f, 165.6f, 1f, 1, true, ButtonState.enabled, computerPanelGroup, "onlineTwo");
            SpriteFactory.addButton("image/4p.png", 482.40002f, 537.6f, 165.6f, 165.6f, 1f, 1, true, ButtonState.enabled, computerPanelGroup, "onlineThree");
            // "close2" rather than "close" keeps this name distinct from the local panel's button.
            SpriteFactory.addButton("image/close.png", 612f, 908.8f, 40.32f, 40.32f, 1f, 1, true, ButtonState.enabled, computerPanelGroup, "close2");

            computerPanelGroup.j(Actions.p(
                    Actions.i(0, 0, 0.9f, Interpolation.O),
                    Actions.k(new Runnable() {
                        @Override
                        public void run() {
                            computerPanelGroup.k(new InputListener() {
                                @Override
                                public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        final Actor target = computerPanelGroup.M(x, y, true);
                                        if (target != null && target.y() != null) {
                                            target.j(Actions.q(
                                                    Actions.m(0.95f, 0.95f, 0.1f),
                                                    Actions.m(1.0f, 1.0f, 0.1f),
                                                    Actions.k(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // These branches only set the selection;
                                                            // hideComputerPanel below runs for all four names.
                                                            if ("onlineOne".equals(target.y())) {
                                                                selectedOnlinePlayers = 1;
                                                            } else if ("onlineTwo".equals(target.y())) {
                                                                selectedOnlinePlayers = 2;
                                                            } else if ("onlineThree".equals(target.y())) {
                                                                selectedOnlinePlayers = 3;
                                                            } else if (!"close2".equals(target.y())) {
                                                                return;
                                                            }
                                                            hideComputerPanel();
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
        stage.j0().n(width, height);
        // Recenters at 360, 640, half of 720 x 1280, after every resize.
        stage.f0().a.e = 360;
        stage.f0().a.f = 640;
        stage.f0().c();
    }

    @Override
    public void j() {
        // All layout coordinates in this class assume this 720 x 1280 viewport.
        stage = new h_2(new d1.a_2(720, 1280));

        rootGroup = new Group();
        rootGroup.h0(720, 1280);
        rootGroup.a0(360, 640);

        spriteBatch = new SpriteBatch();
        background = new Texture(Gdx.e.a("object/bg.jpg"));
        // Spans x -900 to 2100 and y -300 to 2700, covering the whole 720 x 1280 area with margin.
        // It stays hidden until a local or computer panel opens.
        blackOverlay = SpriteFactory.addButton("object/blackrect.png", -900, -300, 3000, 3000, 1f, 1, false, ButtonState.disabled, rootGroup, "rect");

        rootGroup.k(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    final Actor target = rootGroup.M(x, y, true);
                    if (target != null && target.y() != null) {
                        target.j(Actions.q(
                                Actions.m(0.95f, 0.95f, 0.1f),
                                Actions.m(1.0f, 1.0f, 0.1f),
                                Actions.k(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("computer".equals(target.y())) {
                                            showComputerPanel();
                                        } else if ("local".equals(target.y())) {
                                            showLocalPanel();
                                        } else if ("share".equals(target.y())) {
                                            // Share and rate are skipped quietly when
                                            // LudoGame.platform is null.
                                            if (LudoGame.platform != null) {
                                                LudoGame.platform.share();
                                            }
                                        } else if ("rate".equals(target.y())) {
                                            if (LudoGame.platform != null && LudoGame.platform.getRateUrl() != null) {
                                                Gdx.f.a(LudoGame.platform.getRateUrl());
                                            }
                                        } else if ("sound_on".equals(target.y())) {
                                            // The name swaps along with the image, so the next tap
                                            // takes the other branch. Each tap loads a fresh
                                            // Texture through loadTexture.
                                            target.Z("sound_off");
                                            ((Image) target).q0(new f_2(new TextureRegion(SpriteFactory.loadTexture("assert/soff.png"))));
                                            LudoGame.soundOn = true;
                                        } else if ("sound_off".equals(target.y())) {
                                            target.Z("sound_on");
                                            ((Image) target).q0(new f_2(new TextureRegion(SpriteFactory.loadTexture("assert/son.png"))));
                                            LudoGame.soundOn = false;
                                        } else if ("rule".equals(target.y())) {
                                            showRulesPanel();
                                        }
                                    }
                                })
                        ));
                    }
                }
                return false;
            }
        });

        // rootGroup joins the stage before titleGroup and menuGroup, which buildTitleScreen and
        // buildMenu add after it.
        stage.T(rootGroup);

        Gdx.d.b(new InputMultiplexer(this, stage));
        Gdx.d.a(true);

        buildTitleScreen();
        buildMenu();

        // Skipped when no platform is set.
        if (LudoGame.platform != null) {
            LudoGame.platform.showAds(false, true);
        }
    }

    @Override
    public void o(float delta) {
        // Clears to opaque black.
        Gdx.g.d(0, 0, 0, 1);
        // clear the color buffer
        Gdx.g.V(16384);

        spriteBatch.D();
        // Stretched to Gdx.b's width and height and drawn before the stage, so every actor appears
        // over it.
        spriteBatch.i(background, 0, 0, Gdx.b.getWidth(), Gdx.b.getHeight());
        spriteBatch.g();

        stage.a0();
        stage.P();
    }
}
