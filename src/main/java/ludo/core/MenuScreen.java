/*
 * Builds the start menu on a fresh 720x1280 stretch-viewport stage in show() and routes input
 * through a multiplexer, so back keys reach keyDown() before the stage. Exit and settings panels
 * are Groups built on demand; each slides in from off-screen and gets its tap listener only when
 * the slide ends. Each is torn down and its field nulled after it slides out. The open and close
 * paths share panelOpen and the full-screen inputBlocker. Sound toggles write LudoGame.soundMuted
 * directly, and saveSettings() persists it.
 */
package ludo.core;

import app.board.SpriteFactory;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;

/**
 * Start menu. A main panel of named actors, plus exit and settings panels that slide in over it.
 * Taps are hit-tested on a panel and dispatched on the actor's name (getName()) after a short
 * press-scale animation.
 */
public class MenuScreen extends InputAdapter implements Screen {
    /**
     * Created in show() and disposed in hide(). Only render() uses it, to draw the background in
     * window pixels outside the stage.
     */
    private SpriteBatch batch;
    /**
     * Loaded in show(), drawn behind the stage each frame and disposed in hide().
     */
    private Texture background;
    /**
     * Starts as the stage passed in by LudoGame, then is replaced in show(). The input
     * multiplexer, resize(), the panels and the sholobtn handoff all use the replacement.
     */
    Stage stage;
    /**
     * Holds the menu buttons and the inputBlocker, and carries the listener that dispatches their
     * taps.
     */
    Group mainPanel;
    /**
     * Non-null only while the exit panel exists. Once dismissExitPanel() sets it back to null,
     * showExitPanel() can build a new one.
     */
    Group exitPanel;
    /**
     * Non-null only while the settings panel exists. hideSettingsPanel() sets it to null when the
     * slide-out ends, and showSettingsPanel() builds it only when it is null.
     */
    Group settingsPanel;
    /**
     * Full-screen rectangle created in show(). showExitPanel() and showSettingsPanel() call
     * setVisible(true) on it, and the close paths call setVisible(false), so neither may run before
     * show().
     */
    Image inputBlocker;
    /**
     * Design resolution that every position and size below is a fraction of. For example, the exit
     * panel art is 0.877 x 720 = 631.44 wide, so centring it gives x = 360 - 315.72 = 44.28.
     */
    public static float designWidth = 720.0f;
    public static float designHeight = 1280.0f;
    /**
     * Set while a panel is open or opening, and cleared when its close animation ends. keyDown()
     * reads it to decide what back does.
     */
    boolean panelOpen;
    // 5 once the settings panel's exit button was pressed
    int exitReason = 0;

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void hide() {
        // Only the batch and background are released here. The stage and its panels are left
        // alone, and a later show() builds new ones.
        this.batch.dispose();
        this.background.dispose();
    }

    /**
     * show() later replaces both stage and mainPanel, so the panel added here is only in use until
     * then.
     */
    public MenuScreen(Stage stage) {
        this.stage = stage;
        this.mainPanel = new Group();
        stage.addActor(this.mainPanel);
    }

    /**
     * When the settings panel is open, back closes it. When nothing is open, back opens the exit
     * panel. While the exit panel is open, back does nothing. Returning false lets the multiplexer
     * pass the key on to the stage as well.
     */
    @Override
    public boolean keyDown(int keycode) {
        // backspace, escape or back key
        if (keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
            if (this.settingsPanel != null && this.panelOpen) {
                hideSettingsPanel();
            } else if (!this.panelOpen) {
                // The flag is set here as well as inside showExitPanel(), so a second back press
                // during the slide-in is ignored.
                this.panelOpen = true;
                showExitPanel();
            }
        }
        return false;
    }

    /**
     * Slides the exit panel in from the left over 0.6 s with a circle ease. Its tap listener is
     * attached only after the slide ends, so taps on the panel during the animation do nothing.
     */
    public void showExitPanel() {
        // The blocker is the top child of mainPanel, and this panel is added to the stage above
        // mainPanel. Taps outside the panel therefore land on the blocker instead of the menu
        // buttons.
        this.inputBlocker.setVisible(true);
        // Built only when absent. A repeat call while it exists only re-applies setVisible(true) on
        // the blocker.
        if (this.exitPanel == null) {
            this.panelOpen = true;
            this.exitPanel = new Group();
            this.stage.addActor(this.exitPanel);
            // Starts one design width to the left, fully off-screen. The moveTo below brings it to
            // x = 0.
            this.exitPanel.setPosition(-designWidth, 0.0f);
            // This call uses app.checkers.SpriteFactory, not the imported app.board one.
            app.checkers.SpriteFactory.createSprite(this.exitPanel, "object/panelexit.png",
                    (designWidth / 2.0f) - ((0.877f * designWidth) / 2.0f), 0.41f * designHeight,
                    designWidth * 0.877f, designHeight * 0.3484f, 1.0f, 1.0f, true,
                    Touchable.disabled);
            // The trailing "no" and "yes" strings are the names that the listener below compares
            // against.
            app.checkers.SpriteFactory.createScaledLabeledSprite(this.exitPanel, "assert/Nno.png",
                    designWidth * 0.14f, designHeight * 0.44f, designWidth * 0.336f,
                    designHeight * 0.07f, 1.0f, true, Touchable.enabled, "no");
            app.checkers.SpriteFactory.createScaledLabeledSprite(this.exitPanel, "assert/Yyes.png",
                    designWidth * 0.53f, designHeight * 0.44f, designWidth * 0.336f,
                    designHeight * 0.07f, 1.0f, true, Touchable.enabled, "yes");
            this.exitPanel.addAction(Actions.sequence(
                    Actions.moveTo(0.0f, 0.0f, 0.6f, Interpolation.circle),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            inputBlocker.setVisible(true);
                            exitPanel.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    // Only the first pointer counts, so a second finger cannot
                                    // press a button.
                                    if (pointer == 0) {
                                        // The listener sits on exitPanel, so x and y are already
                                        // in the group's local coordinates. Passing true makes
                                        // hit() skip untouchable actors, such as the panel art
                                        // created with Touchable.disabled.
                                        Actor target = exitPanel.hit(x, y, true);
                                        if (target != null && target.getName() != null) {
                                            if ("yes".equals(target.getName())) {
                                                target.addAction(Actions.sequence(
                                                        Actions.scaleTo(0.9f, 0.9f, 0.1f),
                                                        Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Runs only after the two 0.1 s scale steps, so the
                                                                // app closes about 0.2 s after the tap.
                                                                Gdx.app.exit();
                                                            }
                                                        })
                                                ));
                                            } else if ("no".equals(target.getName())) {
                                                target.addAction(Actions.sequence(
                                                        Actions.scaleTo(0.9f, 0.9f, 0.1f),
                                                        Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                dismissExitPanel();
                                                            }
                                                        })
                                                ));
                                            }
                                        }
                                    }
                                    // Returning false means touchUp and drag events for this
                                    // pointer are not requested.
                                    return false;
                                }
                            });
                        }
                    })
            ));
        }
    }

    /**
     * Does nothing while the panel still has actions, such as the slide-in or an earlier
     * dismissal, so the close animation is never queued twice. It slides the panel out to the
     * right with swingIn. Afterwards it clears, removes and nulls the panel, hides the blocker and
     * resets panelOpen.
     */
    public void dismissExitPanel() {
        if (this.exitPanel != null && this.exitPanel.getActions().size == 0) {
            this.exitPanel.addAction(Actions.sequence(
                    Actions.moveTo(designWidth, 0.0f, 0.6f, Interpolation.swingIn),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (exitPanel != null) {
                                exitPanel.clear();
                                exitPanel.remove();
                                exitPanel = null;
                            }
                            inputBlocker.setVisible(false);
                            panelOpen = false;
                        }
                    })
            ));
        }
    }

    /**
     * Uses the same guard as dismissExitPanel(): nothing happens while settingsPanel is null or
     * still animating. The panel leaves to the left, the side opposite to where it entered.
     */
    public void hideSettingsPanel() {
        if (this.settingsPanel != null && this.settingsPanel.getActions().size == 0) {
            this.settingsPanel.addAction(Actions.sequence(
                    Actions.moveTo(-designWidth, 0.0f, 0.6f, Interpolation.swingIn),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (settingsPanel != null) {
                                settingsPanel.clear();
                                settingsPanel.remove();
                                settingsPanel = null;
                                // exitReason 5 comes from the settings exit button. The
                                // Gdx.app.exit() call waits until the panel has slid away and been
                                // removed.
                                if (exitReason == 5) {
                                    Gdx.app.exit();
                                }
                                // Re-enables the menu buttons that showSettingsPanel() turned off.
                                mainPanel.setTouchable(Touchable.enabled);
                                inputBlocker.setVisible(false);
                            }
                            panelOpen = false;
                        }
                    })
            ));
        }
    }

    /**
     * Does nothing while a settings panel exists. Unlike the exit panel, it also turns off touch
     * on the whole mainPanel and enters from the right with swingOut.
     */
    public void showSettingsPanel() {
        if (this.settingsPanel == null) {
            this.settingsPanel = new Group();
            this.settingsPanel.setPosition(designWidth, 0.0f);
            this.stage.addActor(this.settingsPanel);
            this.settingsPanel.clearActions();
            this.panelOpen = true;
            // A disabled group returns no hit for any of its children, the blocker included. Taps
            // outside the settings panel therefore reach no menu button until hideSettingsPanel()
            // restores Touchable.enabled.
            this.mainPanel.setTouchable(Touchable.disabled);
            this.inputBlocker.setVisible(true);
            // The background is Touchable.disabled, so hit() passes through it to the buttons
            // above. The last string in each call is the name the tap handler matches.
            SpriteFactory.addButton("panel/settingui.png",
                    (designWidth / 2.0f) - ((0.902f * designWidth) / 2.0f), designHeight * 0.35f,
                    0.902f * designWidth, designHeight * 0.35f, 1.0f, 1, true, Touchable.disabled,
                    this.settingsPanel, "quitpanel");
            // Width and height are both fractions of designWidth, so these buttons are 122.4 x
            // 122.4 design units. They sit at x = 180 and x = 432.
            SpriteFactory.addButton("image/privacy.png",
                    designWidth * 0.25f, designHeight * 0.4f, designWidth * 0.17f,
                    designWidth * 0.17f, 1.0f, 1, true, Touchable.enabled,
                    this.settingsPanel, "privacy");
            SpriteFactory.addButton("image/exit.png",
                    designWidth * 0.6f, designHeight * 0.4f, designWidth * 0.17f,
                    designWidth * 0.17f, 1.0f, 1, true, Touchable.enabled,
                    this.settingsPanel, "exit");
            SpriteFactory.addButton("assert/close.png",
                    designWidth * 0.81f, designHeight * 0.62f, designWidth * 0.084f,
                    designWidth * 0.084f, 1.0f, 1, true, Touchable.enabled,
                    this.settingsPanel, "close");
            // soundMuted at build time picks which sound actor is created. Its name matches its image
            // and is what the tap handler later swaps.
            if (!LudoGame.soundMuted) {
                SpriteFactory.addButton("image/sound_on.png",
                        designWidth * 0.6f, designHeight * 0.54f, designWidth * 0.102f,
                        designWidth * 0.041f, 1.0f, 1, true, Touchable.enabled,
                        this.settingsPanel, "sound_on");
            } else {
                SpriteFactory.addButton("image/sound_off.png",
                        designWidth * 0.6f, designHeight * 0.54f, designWidth * 0.102f,
                        designWidth * 0.041f, 1.0f, 1, true, Touchable.enabled,
                        this.settingsPanel, "sound_off");
            }
            // The listener is added only once the 0.6 s slide-in ends, so taps on the panel during
            // the slide do nothing.
            this.settingsPanel.addAction(Actions.sequence(
                    Actions.moveTo(0.0f, 0.0f, 0.6f, Interpolation.swingOut),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            settingsPanel.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    // Uses the same first-pointer, local-coordinate hit test as
                                    // the exit panel, but with a lighter 0.95 press scale.
                                    if (pointer == 0) {
                                        Actor target = settingsPanel.hit(x, y, true);
                                        if (target != null && target.getName() != null) {
                                            target.addAction(Actions.sequence(
                                                    Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                                    Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                                    Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // exit and close both slide the panel out. Only exit
                                                            // sets exitReason, so only it ends with
                                                            // Gdx.app.exit().
                                                            if ("exit".equals(target.getName())) {
                                                                exitReason = 5;
                                                                hideSettingsPanel();
                                                            } else if ("privacy".equals(target.getName())) {
                                                                // The link opens only when a handler exists and
                                                                // returns a non-null URL. Otherwise the tap just
                                                                // plays the press animation.
                                                                if (LudoGame.instance != null && LudoGame.platform != null
                                                                        && LudoGame.platform.getPrivacyUrl() != null) {
                                                                    Gdx.net.openURI(LudoGame.platform.getPrivacyUrl());
                                                                }
                                                            } else if ("close".equals(target.getName())) {
                                                                hideSettingsPanel();
                                                            }
                                                            // A tap on sound_on renames the actor to sound_off,
                                                            // swaps its texture and sets soundMuted true; sound_off
                                                            // does the reverse. All other names return here.
                                                            if (!"sound_on".equals(target.getName())) {
                                                                if ("sound_off".equals(target.getName())) {
                                                                    target.setName("sound_on");
                                                                    ((Image) target).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("image/sound_on.png"))));
                                                                    LudoGame.soundMuted = false;
                                                                }
                                                                return;
                                                            }
                                                            target.setName("sound_off");
                                                            ((Image) target).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("image/sound_off.png"))));
                                                            LudoGame.soundMuted = true;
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
     * Viewport.update(width, height) does not centre the camera, so the position is set by hand to
     * (360, 640), the centre of the design area.
     */
    @Override
    public void resize(int width, int height) {
        this.stage.getViewport().update(width, height);
        this.stage.getCamera().position.x = 360.0f;
        this.stage.getCamera().position.y = 640.0f;
        this.stage.getCamera().update();
    }

    @Override
    public void show() {
        // A new stage replaces the constructor's. The StretchViewport maps 720x1280 onto the whole
        // window, so each fraction of designWidth and designHeight lands at the same relative spot
        // on any screen.
        this.stage = new Stage(new StretchViewport(designWidth, designHeight));
        this.mainPanel = new Group();
        this.mainPanel.setOrigin(designWidth / 2.0f, designHeight / 2.0f);
        this.batch = new SpriteBatch();
        this.background = new Texture(Gdx.files.internal("image/bg.jpg"));
        // The title goes straight onto the stage, not into mainPanel, so mainPanel's listener
        // never sees taps on it.
        SpriteFactory.addButtonToStage("image/gametitle.png",
                (designWidth / 2.0f) - ((0.7625f * designWidth) / 2.0f), designHeight * 0.5f,
                0.7625f * designWidth, designHeight * 0.3648f, 1.0f, 1, true, Touchable.enabled,
                this.stage);
        SpriteFactory.addButton("image/gameludo.png",
                designWidth * 0.04f, designHeight * 0.18f, designWidth * 0.415f,
                designHeight * 0.2765f, 1.0f, 1, true, Touchable.enabled,
                this.mainPanel, "ludobtn");
        SpriteFactory.addButton("image/gameshologuti.png",
                designWidth * 0.54f, designHeight * 0.18f, designWidth * 0.415f,
                designHeight * 0.2765f, 1.0f, 1, true, Touchable.enabled,
                this.mainPanel, "sholobtn");
        SpriteFactory.addButton("image/rate.png",
                designWidth * 0.04f, designHeight * 0.905f, designWidth * 0.348f,
                designHeight * 0.06f, 1.0f, 1, true, Touchable.enabled,
                this.mainPanel, "rate");
        // x = 28.8 + 250.56 + 28.8 = 308.16, which places this button right after the rate button
        // with the same 28.8 gap.
        SpriteFactory.addButton("image/share.png",
                (designWidth * 0.04f) + (designWidth * 0.348f) + (designWidth * 0.04f), designHeight * 0.905f,
                designWidth * 0.348f, designHeight * 0.06f, 1.0f, 1, true, Touchable.enabled,
                this.mainPanel, "share");
        // x = 28.8 + 501.12 + 72 = 601.92. With a width of 82.8, its right edge is at 684.72,
        // inside the 720 width.
        SpriteFactory.addButton("assert/setting.png",
                (designWidth * 0.04f) + (designWidth * 0.696f) + (designWidth * 0.1f), designHeight * 0.905f,
                designWidth * 0.115f, designWidth * 0.115f, 1.0f, 1, true, Touchable.enabled,
                this.mainPanel, "setting");
        // soundMuted at build time picks the icon and its matching name. Both sit at x = 720 -
        // 140.4 = 579.6.
        if (!LudoGame.soundMuted) {
            SpriteFactory.addButton("assert/son.png",
                    designWidth - (0.195f * designWidth), designHeight * 0.88f,
                    designWidth * 0.155f, designWidth * 0.155f, 1.0f, 1, false, Touchable.disabled,
                    this.mainPanel, "sound_on");
        } else {
            SpriteFactory.addButton("assert/soff.png",
                    designWidth - (0.195f * designWidth), designHeight * 0.88f,
                    designWidth * 0.155f, designWidth * 0.155f, 1.0f, 1, false, Touchable.disabled,
                    this.mainPanel, "sound_off");
        }
        // Added last, so it is the top child of mainPanel. At -300,-300 with size 3000 it
        // overhangs the 720x1280 area on every side.
        this.inputBlocker = SpriteFactory.addButton("object/blackrect.png",
                -300.0f, -300.0f, 3000.0f, 3000.0f, 1.0f, 2, false, Touchable.enabled,
                this.mainPanel, "blackrect");
        // mainPanel sits at the origin, so the local x and y given to hit() equal stage
        // coordinates.
        this.mainPanel.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    Actor target = mainPanel.hit(x, y, true);
                    if (target != null && target.getName() != null) {
                        target.addAction(Actions.sequence(
                                Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("ludobtn".equals(target.getName())) {
                                            // app.board.MenuScreen is a different class from this
                                            // ludo.core.MenuScreen.
                                            LudoGame.instance.setScreen(new app.board.MenuScreen());
                                        } else if ("sholobtn".equals(target.getName())) {
                                            // Hands over the stage built in show().
                                            LudoGame.instance.setScreen(new app.checkers.MainMenuScreen(stage));
                                        } else if ("rate".equals(target.getName())) {
                                            // The rate link opens only when a handler and a URL
                                            // exist.
                                            if (LudoGame.platform != null && LudoGame.platform.getRateUrl() != null) {
                                                Gdx.net.openURI(LudoGame.platform.getRateUrl());
                                            }
                                        } else if ("share".equals(target.getName())) {
                                            if (LudoGame.platform != null) {
                                                LudoGame.platform.share();
                                            }
                                        } else if ("setting".equals(target.getName())) {
                                            showSettingsPanel();
                                        } else {
                                            // Every other name, blackrect included, falls through
                                            // to the sound toggle. Nothing changes unless the name
                                            // is sound_on or sound_off.
                                            if (!"sound_on".equals(target.getName())) {
                                                if ("sound_off".equals(target.getName())) {
                                                    target.setName("sound_on");
                                                    ((Image) target).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("assert/son.png"))));
                                                    LudoGame.soundMuted = false;
                                                    return;
                                                }
                                                return;
                                            }
                                            target.setName("sound_off");
                                            ((Image) target).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("assert/soff.png"))));
                                            LudoGame.soundMuted = true;
                                        }
                                    }
                                })
                        ));
                    }
                }
                return false;
            }
        });
        // This screen comes first, so keyDown() runs before the stage. Touches still reach the
        // stage because InputAdapter's touch methods return false.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, this.stage));
        // Catching the back key stops Android from handling it, so keyDown() can open the exit
        // panel instead.
        Gdx.input.setCatchBackKey(true);
        // mainPanel is added after the title, so it draws above it. Panels added later draw above
        // mainPanel and take hits first.
        this.stage.addActor(this.mainPanel);
        if (LudoGame.platform != null) {
            LudoGame.platform.showAds(false, true);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.batch.begin();
        // Drawn with the batch's default projection in window pixels, so it fills the window
        // whatever the viewport does. It comes before stage.draw(), so the stage appears on top.
        this.batch.draw(this.background, 0.0f, 0.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.batch.end();
        // Advances every slide and press action. The Runnables in this class run from here, on the
        // render thread.
        this.stage.act();
        this.stage.draw();
    }
}
