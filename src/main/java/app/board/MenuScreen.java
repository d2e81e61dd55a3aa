/*
 * Builds and runs the main menu on a fixed 720 by 1280 scene2d stage, and starts a GameScreen from
 * the player-count buttons. show() creates the stage and a root group holding a hidden full-screen
 * overlay, then builds the title buttons and a menu group with the rules button. It routes input
 * through this class first and the stage second. Each group's touch listener plays a short scale
 * pulse on the tapped named actor and then branches on that name. The local, computer and rules
 * panels slide in, take taps only once settled, and on close slide out, tear themselves down and
 * may switch screens from the slide's final runnable.
 */
package app.board;

import ludo.core.LudoGame;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;

/**
 * Extends InputAdapter so it can sit in the InputMultiplexer set up in show() and receive keyDown;
 * the other InputAdapter methods return false, so those events fall through to the stage.
 */
public class MenuScreen extends InputAdapter implements Screen {

    /**
     * Static, so one value is shared by every MenuScreen instance. The panel fields double as open
     * flags: each show method builds its panel only while the field is null, and the matching hide
     * runnable sets it back to null after removing the group.
     */
    static Group rootGroup;
    static Group localPanelGroup;
    static Group rulesPanelGroup;
    static Group titleGroup;
    static Group computerPanelGroup;
    static Group menuGroup;

    /**
     * Created anew in show() with a 720 by 1280 StretchViewport, so every coordinate in this class
     * is a world unit on that fixed canvas, stretched to fill the window without keeping its
     * aspect ratio.
     */
    Stage stage;
    /**
     * Added to rootGroup in show(); shown when the local or computer panel opens, and hidden again
     * by each hide runnable.
     */
    Image blackOverlay;
    private SpriteBatch spriteBatch;
    private Texture background;
    Image menuBackground;
    /**
     * Hidden while the rules panel is up and shown again by hideRulesPanel's runnable.
     */
    Image rulesButton;
    /**
     * Set true when the local or computer panel starts sliding in, and cleared only by that
     * panel's hide runnable, so it stays true the whole time either panel is on stage; keyDown
     * reads it to choose between closing the rules panel and leaving the screen.
     */
    boolean panelAnimating;

    boolean rulesVisible;
    /**
     * 0 means no choice yet. The local panel sets 1, 2 or 3, and hideLocalPanel's runnable maps
     * these to GameScreen second arguments 2, 3 and 4; it switches no screen for any other value.
     */
    int selectedLocalPlayers = 0;
    /**
     * Set to 1, 2 or 3 by the computer panel and mapped by hideComputerPanel's runnable to
     * GameScreen second arguments 1, 5 and 6; 0 means the panel was closed without a choice.
     */
    int selectedComputerPlayers = 0;

    /**
     * These keys close the rules panel when it is open and no local or computer panel is mid-slide.
     * In every other case they replace this screen with the home menu (ludo.core.MenuScreen) on the
     * same stage. The method always returns false.
     */
    @Override
    public boolean keyDown(int keycode) {
        // DEL, ESCAPE or BACK
        if (keycode == Input.Keys.DEL || keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
            // A non-null rulesPanelGroup means the rules panel is on stage or still sliding; if it
            // is already moving, hideRulesPanel's own guard ignores the key.
            if (rulesPanelGroup != null && !panelAnimating) {
                hideRulesPanel();
            } else {
                // The new screen is handed this screen's current stage rather than building its
                // own.
                LudoGame.instance.setScreen(new ludo.core.MenuScreen(stage));
            }
        }
        // Returning false lets the InputMultiplexer pass the same key on to the stage as well.
        return false;
    }

    @Override
    public void hide() {
        // Frees the batch and background texture that show() creates, so render() must not run on
        // this instance again until show() has recreated them.
        spriteBatch.dispose();
        background.dispose();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
    }

    public void hideRulesPanel() {
        // The guard skips the call while the group's getActions().size is nonzero, so a second tap
        // during the slide does not queue a second slide and teardown.
        if (rulesPanelGroup == null || rulesPanelGroup.getActions().size != 0) return;

        // Slides the panel a full world width off the left edge with swingIn, which eases back
        // slightly before speeding up. The teardown runs in the runnable, so the panel only
        // disappears once it is out of view.
        rulesPanelGroup.addAction(Actions.sequence(
                Actions.moveTo(-720f, 0, 0.6f, Interpolation.swingIn),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The null check keeps the teardown from running if the static field has
                        // already been cleared.
                        if (rulesPanelGroup != null) {
                            // clear() drops the panel's children, listeners and actions, and
                            // remove() detaches it from the stage; nulling the field afterwards
                            // lets showRulesPanel build a fresh panel next time.
                            rulesPanelGroup.clear();
                            rulesPanelGroup.remove();
                            rulesPanelGroup = null;

                            if (selectedLocalPlayers == 5) {
                                Gdx.app.exit();
                            }

                            // Undoes what showRulesPanel set up: the menu background is hidden and
                            // the rules button returns.
                            blackOverlay.setVisible(false);
                            menuBackground.setVisible(false);
                            rulesButton.setVisible(true);
                        }
                        rulesVisible = false;
                    }
                })
        ));
    }

    public void hideLocalPanel() {
        // Same guard as hideRulesPanel: a null field means there is no panel, and pending actions
        // mean it is still sliding in or already sliding out.
        if (localPanelGroup == null || localPanelGroup.getActions().size != 0) return;

        // Leaves to the right, the side showLocalPanel brought it in from, over the same 0.9
        // seconds as the slide-in.
        localPanelGroup.addAction(Actions.sequence(
                Actions.moveTo(720f, 0, 0.9f, Interpolation.swingIn),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (localPanelGroup != null) {
                            localPanelGroup.clear();
                            localPanelGroup.remove();
                            localPanelGroup = null;
                            // Cleared only here, after the panel is gone, which is the state
                            // keyDown relies on.
                            panelAnimating = false;

                            // Example: tapping the 3p button sets selectedLocalPlayers to 2, so
                            // after the 0.9 second slide GameScreen(0, 3) starts. After setScreen
                            // returns, the two lines below still run on this instance.
                            if (selectedLocalPlayers == 1) {
                                LudoGame.instance.setScreen(new GameScreen(0, 2));
                            } else if (selectedLocalPlayers == 2) {
                                LudoGame.instance.setScreen(new GameScreen(0, 3));
                            } else if (selectedLocalPlayers == 3) {
                                LudoGame.instance.setScreen(new GameScreen(0, 4));
                            }
                        }

                        // Runs whether or not a screen was chosen, re-enabling the root group that
                        // showLocalPanel disabled and hiding the overlay.
                        rootGroup.setTouchable(Touchable.enabled);
                        blackOverlay.setVisible(false);
                    }
                })
        ));
    }

    public void hideComputerPanel() {
        if (computerPanelGroup == null || computerPanelGroup.getActions().size != 0) return;

        computerPanelGroup.addAction(Actions.sequence(
                Actions.moveTo(-720f, 0, 0.9f, Interpolation.swingIn),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (computerPanelGroup != null) {
                            computerPanelGroup.clear();
                            computerPanelGroup.remove();
                            computerPanelGroup = null;
                            panelAnimating = false;

                            // Computer choices map 1, 2 and 3 to second arguments 1, 5 and 6,
                            // unlike the local panel's 2, 3 and 4. A close tap leaves the value at
                            // 0, so only the teardown runs.
                            if (selectedComputerPlayers == 1) {
                                LudoGame.instance.setScreen(new GameScreen(0, 1));
                            } else if (selectedComputerPlayers == 2) {
                                LudoGame.instance.setScreen(new GameScreen(0, 5));
                            } else if (selectedComputerPlayers == 3) {
                                LudoGame.instance.setScreen(new GameScreen(0, 6));
                            }
                        }

                        rootGroup.setTouchable(Touchable.enabled);
                        blackOverlay.setVisible(false);
                    }
                })
        ));
    }

    public void buildTitleScreen() {
        // The group keeps its default size of zero, so titleGroup.hit can return only one of its
        // children, never the group itself. It is added to the stage after rootGroup and draws
        // above it.
        titleGroup = new Group();
        titleGroup.setOrigin(360, 640);
        stage.addActor(titleGroup);

        // The two heading images are Touchable.disabled, so hit skips them and a tap on them
        // reaches no branch.
        SpriteFactory.addButton("object/title2nd.png", 76.5f, 1049.6f, 567f, 158.4f, 1f, 1, true, Touchable.disabled, titleGroup, "tital2nd");
        SpriteFactory.addButton("image/multiplayer.png", 164.15999f, 832f, 391.68002f, 180f, 1f, 1, true, Touchable.disabled, titleGroup, "multiplayer");

        // The buttons named local2p, local3p and local4p start GameScreen with second argument 2,
        // 3 or 4 directly, without opening the local panel.
        SpriteFactory.addButton("image/2p.png", 64.8f, 614.39996f, 150.98401f, 150.98401f, 1f, 1, true, Touchable.enabled, titleGroup, "local2p");
        SpriteFactory.addButton("image/3p.png", 288f, 614.39996f, 150.98401f, 150.98401f, 1f, 1, true, Touchable.enabled, titleGroup, "local3p");
        SpriteFactory.addButton("image/4p.png", 504f, 614.39996f, 150.98401f, 150.98401f, 1f, 1, true, Touchable.enabled, titleGroup, "local4p");

        SpriteFactory.addButton("image/computer.png", 164.15999f, 345.6f, 391.68002f, 180f, 1f, 1, true, Touchable.disabled, titleGroup, "multiplayer");
        // Named comp2p, which the listener below maps to GameScreen(0, 1).
        SpriteFactory.addButton("image/computerplaybtn.png", 225f, 192f, 271f, 152f, 1f, 1, true, Touchable.enabled, titleGroup, "comp2p");

        // Every listener in this class follows one pattern. Only pointer 0 is handled, and the
        // target must have a non-null getName(). A scale to 0.95 and back to 1.0, each 0.1 long, is
        // then followed by a Runnable that branches on the name given to SpriteFactory.addButton.
        // Returning false leaves the event unhandled.
        titleGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    // The listener is attached to titleGroup, so x and y arrive in that group's
                    // coordinates, which is what hit expects; passing true makes hit skip disabled
                    // actors.
                    final Actor target = titleGroup.hit(x, y, true);
                    if (target != null && target.getName() != null) {
                        // target is final so the Runnable can read its name after the 0.2 second
                        // pulse; the screen switches only once the pulse ends.
                        target.addAction(Actions.sequence(
                                Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("local2p".equals(target.getName())) {
                                            LudoGame.instance.setScreen(new GameScreen(0, 2));
                                        } else if ("local3p".equals(target.getName())) {
                                            LudoGame.instance.setScreen(new GameScreen(0, 3));
                                        } else if ("local4p".equals(target.getName())) {
                                            LudoGame.instance.setScreen(new GameScreen(0, 4));
                                        } else if ("comp2p".equals(target.getName())) {
                                            LudoGame.instance.setScreen(new GameScreen(0, 1));
                                        } else if ("comp3p".equals(target.getName())) {
                                            LudoGame.instance.setScreen(new GameScreen(0, 5));
                                        } else if ("comp4p".equals(target.getName())) {
                                            LudoGame.instance.setScreen(new GameScreen(0, 6));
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

    public void buildMenu() {
        menuGroup = new Group();
        menuGroup.setOrigin(360, 640);
        // Added after titleGroup, so its actors draw above the title buttons and are hit-tested
        // before them.
        stage.addActor(menuGroup);

        // Same image as the background drawn in render(), made visible only while the rules panel is
        // up, when it takes the taps meant for the title buttons under the panel.
        menuBackground = SpriteFactory.addButton("object/bg.jpg", 0, 0, 720, 1280, 1f, 1, false, Touchable.enabled, menuGroup, "bg");
        // Top right corner: 626.4 + 79.2 = 705.6 across and 1164.8 + 79.2 = 1244 up, inside the
        // 720 by 1280 world.
        rulesButton = SpriteFactory.addButton("image/rulesbtn.png", 626.4f, 1164.8f, 79.2f, 79.2f, 1f, 1, true, Touchable.enabled, menuGroup, "rule");

        menuGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    final Actor target = menuGroup.hit(x, y, true);
                    if (target != null && target.getName() != null) {
                        target.addAction(Actions.sequence(
                                Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the rules button reacts here; a tap on the
                                        // background named bg plays the pulse and does nothing
                                        // more.
                                        if ("rule".equals(target.getName())) {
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

    public void showLocalPanel() {
        // A second call while the panel exists does nothing, because the field stays set until
        // hideLocalPanel's runnable clears it.
        if (localPanelGroup == null) {
            localPanelGroup = new Group();
            stage.addActor(localPanelGroup);
            // Starts one world width to the right, fully off screen, and slides to x 0 below.
            localPanelGroup.setPosition(720, 0);

            blackOverlay.setVisible(true);
            // A disabled group makes rootGroup.hit return null, so the root listener ignores taps
            // while the panel is open.
            rootGroup.setTouchable(Touchable.disabled);
            panelAnimating = true;

            // The frame and caption share the name playselect but are disabled, so hit never
            // returns them.
            SpriteFactory.addButton("image/panellocal.png", 44.28f, 460.80002f, 631.44f, 505.6f, 1f, 1, true, Touchable.disabled, localPanelGroup, "playselect");
            SpriteFactory.addButton("image/textlocal.png", 245.16f, 902.39996f, 229.68001f, 44.8f, 1f, 1, true, Touchable.disabled, localPanelGroup, "playselect");

            SpriteFactory.addButton("image/2p.png", 72f, 537.6f, 165.6f, 165.6f, 1f, 1, true, Touchable.enabled, localPanelGroup, "player2");
            SpriteFactory.addButton("image/3p.png", 277.19998f, 537.6f, 165.6f, 165.6f, 1f, 1, true, Touchable.enabled, localPanelGroup, "player3");
            SpriteFactory.addButton("image/4p.png", 482.40002f, 537.6f, 165.6f, 165.6f, 1f, 1, true, Touchable.enabled, localPanelGroup, "player4");
            SpriteFactory.addButton("image/close.png", 612f, 908.8f, 40.32f, 40.32f, 1f, 1, true, Touchable.enabled, localPanelGroup, "close");

            // The listener is attached only in the runnable after the 0.9 second slide, so the
            // panel's buttons ignore taps until it has stopped moving.
            localPanelGroup.addAction(Actions.sequence(
                    Actions.moveTo(0, 0, 0.9f, Interpolation.swingOut),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            localPanelGroup.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        final Actor target = localPanelGroup.hit(x, y, true);
                                        if (target != null && target.getName() != null) {
                                            target.addAction(Actions.sequence(
                                                    Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                                    Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                                    Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // player2 calls hideLocalPanel before setting the
                                                            // choice, which is still read in time because the
                                                            // teardown runnable runs only when the slide ends;
                                                            // the second call below then returns at the guard.
                                                            if ("player2".equals(target.getName())) {
                                                                hideLocalPanel();
                                                                selectedLocalPlayers = 1;
                                                            } else if ("player3".equals(target.getName())) {
                                                                selectedLocalPlayers = 2;
                                                            } else if ("player4".equals(target.getName())) {
                                                                selectedLocalPlayers = 3;
                                                            } else if (!"close".equals(target.getName())) {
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

    public void showRulesPanel() {
        if (rulesPanelGroup == null) {
            rulesPanelGroup = new Group();
            stage.addActor(rulesPanelGroup);
            // Enters from the right like the local panel, but hideRulesPanel sends it out to the
            // left.
            rulesPanelGroup.setPosition(720, 0);

            rulesVisible = true;
            menuBackground.setVisible(true);
            // The rules button is hidden, so it is neither drawn nor hit while the panel is up.
            rulesButton.setVisible(false);

            // Full 720 by 1280 image, disabled, so within this panel only the back button can be
            // hit.
            SpriteFactory.addButton("image/ludorules.png", 0, 0, 720, 1280, 1f, 1, true, Touchable.disabled, rulesPanelGroup, "rule");
            SpriteFactory.addButton("image/back.png", 28.8f, 1152f, 79.2f, 79.2f, 1f, 1, true, Touchable.enabled, rulesPanelGroup, "back");

            rulesPanelGroup.addAction(Actions.sequence(
                    Actions.moveTo(0, 0, 0.6f, Interpolation.swingOut),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // As with the other panels, taps are handled only after the 0.6 second
                            // slide-in has finished.
                            rulesPanelGroup.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        final Actor target = rulesPanelGroup.hit(x, y, true);
                                        if (target != null && target.getName() != null) {
                                            target.addAction(Actions.sequence(
                                                    Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                                    Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                                    Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if ("yes".equals(target.getName())) {
                                                                selectedLocalPlayers = 5;
                                                            } else if (!"no".equals(target.getName()) && !"back".equals(target.getName())) {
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

    public void showComputerPanel() {
        if (computerPanelGroup == null) {
            computerPanelGroup = new Group();
            stage.addActor(computerPanelGroup);
            // Mirrors showLocalPanel, but enters from the left at x -720 and leaves the same way
            // in hideComputerPanel.
            computerPanelGroup.setPosition(-720, 0);

            blackOverlay.setVisible(true);
            rootGroup.setTouchable(Touchable.disabled);
            panelAnimating = true;

            SpriteFactory.addButton("image/panellocal.png", 44.28f, 460.80002f, 631.44f, 505.6f, 1f, 1, true, Touchable.disabled, computerPanelGroup, "playselect");
            SpriteFactory.addButton("image/textcomp.png", 245.16f, 902.39996f, 229.68001f, 44.8f, 1f, 1, true, Touchable.disabled, computerPanelGroup, "playselect");

            // The names onlineOne to onlineThree and close2 differ from the local panel's names
            // and are matched only by this panel's listener.
            SpriteFactory.addButton("image/2p.png", 72f, 537.6f, 165.6f, 165.6f, 1f, 1, true, Touchable.enabled, computerPanelGroup, "onlineOne");
            SpriteFactory.addButton("image/3p.png", 277.19998f, 537.6f, 165.6f, 165.6f, 1f, 1, true, Touchable.enabled, computerPanelGroup, "onlineTwo");
            SpriteFactory.addButton("image/4p.png", 482.40002f, 537.6f, 165.6f, 165.6f, 1f, 1, true, Touchable.enabled, computerPanelGroup, "onlineThree");
            SpriteFactory.addButton("image/close.png", 612f, 908.8f, 40.32f, 40.32f, 1f, 1, true, Touchable.enabled, computerPanelGroup, "close2");

            computerPanelGroup.addAction(Actions.sequence(
                    Actions.moveTo(0, 0, 0.9f, Interpolation.swingOut),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            computerPanelGroup.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    if (pointer == 0) {
                                        final Actor target = computerPanelGroup.hit(x, y, true);
                                        if (target != null && target.getName() != null) {
                                            target.addAction(Actions.sequence(
                                                    Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                                    Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                                    Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if ("onlineOne".equals(target.getName())) {
                                                                selectedComputerPlayers = 1;
                                                            } else if ("onlineTwo".equals(target.getName())) {
                                                                selectedComputerPlayers = 2;
                                                            } else if ("onlineThree".equals(target.getName())) {
                                                                selectedComputerPlayers = 3;
                                                            } else if (!"close2".equals(target.getName())) {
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
    public void resize(int width, int height) {
        // The viewport is updated without centring the camera, so the next lines place it at the
        // world centre (360, 640) by hand; world (0, 0) then maps to the lower left of the
        // viewport.
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 360;
        stage.getCamera().position.y = 640;
        stage.getCamera().update();
    }

    @Override
    public void show() {
        stage = new Stage(new StretchViewport(720, 1280));

        rootGroup = new Group();
        // Unlike the other groups, rootGroup has a real size, so rootGroup.hit returns the group
        // itself for a tap on no child; that nameless result is dropped by the null-name check
        // below.
        rootGroup.setSize(720, 1280);
        rootGroup.setOrigin(360, 640);

        spriteBatch = new SpriteBatch();
        background = new Texture(Gdx.files.internal("object/bg.jpg"));
        // Placed at (-900, -300) with sides of 3000, it reaches 2100 across and 2700 up, so it
        // covers the whole 720 by 1280 world; being disabled, it never takes a tap.
        blackOverlay = SpriteFactory.addButton("object/blackrect.png", -900, -300, 3000, 3000, 1f, 1, false, Touchable.disabled, rootGroup, "rect");

        rootGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    final Actor target = rootGroup.hit(x, y, true);
                    if (target != null && target.getName() != null) {
                        target.addAction(Actions.sequence(
                                Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("computer".equals(target.getName())) {
                                            showComputerPanel();
                                        } else if ("local".equals(target.getName())) {
                                            showLocalPanel();
                                        } else if ("share".equals(target.getName())) {
                                            if (LudoGame.platform != null) {
                                                LudoGame.platform.share();
                                            }
                                        } else if ("rate".equals(target.getName())) {
                                            // Both the platform and its rate URL must be non-null
                                            // before Gdx.net.openURI is called.
                                            if (LudoGame.platform != null && LudoGame.platform.getRateUrl() != null) {
                                                Gdx.net.openURI(LudoGame.platform.getRateUrl());
                                            }
                                        } else if ("sound_on".equals(target.getName())) {
                                            // The sound button toggles by renaming itself, so the
                                            // next tap takes the other branch; each toggle loads a
                                            // new Texture through SpriteFactory.loadTexture.
                                            target.setName("sound_off");
                                            ((Image) target).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("assert/soff.png"))));
                                            LudoGame.soundMuted = true;
                                        } else if ("sound_off".equals(target.getName())) {
                                            target.setName("sound_on");
                                            ((Image) target).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("assert/son.png"))));
                                            LudoGame.soundMuted = false;
                                        } else if ("rule".equals(target.getName())) {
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

        // Added first, so rootGroup and its overlay draw beneath the title group, the menu group
        // and any later panel.
        stage.addActor(rootGroup);

        // This screen sees each event before the stage, and because keyDown and the InputAdapter
        // defaults return false, every event also reaches the stage.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Makes the Android back key arrive in keyDown as Keys.BACK instead of being handled by
        // the system.
        Gdx.input.setCatchBackKey(true);

        // These must follow the stage and rootGroup setup, because both add to the stage, and
        // buildMenu must come second so menuGroup lies above titleGroup.
        buildTitleScreen();
        buildMenu();

        if (LudoGame.platform != null) {
            LudoGame.platform.showAds(false, true);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        // clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        spriteBatch.begin();
        // Stretched to Gdx.graphics's width and height and drawn before the stage, so every actor
        // appears over it.
        spriteBatch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        spriteBatch.end();

        // The stage is drawn before act, so each frame shows the positions from the previous act.
        // act() with no argument uses the frame's delta time, clamped to 1/30 second, which drives
        // every slide and pulse.
        stage.draw();
        stage.act();
    }
}
