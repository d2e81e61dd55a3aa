/*
 * Plays the game end to end on a headless instance. Tests tap menu and board actors, script dice
 * faces through a Random whose nextInt returns chosen values, and advance time frame by frame with
 * Headless.run. They follow whole flows, from starting boards, rolling and moving to captures,
 * winning, computer turns and the quit and settings panels, and they check the static GameScreen
 * fields that the screens update.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

import ludo.core.LudoGame;
import testing.Headless;

public class LudoTest {
    LudoGame game = Headless.start();

    /** Dice faces in the order the rolls take them, whatever range a roll draws from. */
    static Random rolls(int... faces) {
        // For a bound of 3 it returns face - 4, so faces 4 to 6 give 0 to 2; for any other bound
        // it returns face - 1, so 1 to 6 give 0 to 5.
        return new Random() {
            // One counter is shared by every bound; the modulo wraps it, so the faces repeat once
            // used up.
            int next;

            @Override
            public int nextInt(int bound) {
                return faces[next++ % faces.length] - (bound == 3 ? 4 : 1);
            }
        };
    }

    GameScreen board(int boardType, int... faces) {
        GameScreen screen = new GameScreen(0, boardType);
        game.setScreen(screen);
        // The scripted Random is set after the screen is shown, and a 0.1 s frame runs before the
        // test acts.
        GameScreen.random = rolls(faces);
        Headless.run(0.1f);
        return screen;
    }

    static String face() {
        // The texture path the dice image shows, such as dice/6.png.
        return Headless.image(GameScreen.diceImage).path();
    }

    static void tapNamed(GameScreen screen, Group group, String name) {
        Headless.tap(screen.stage, group.findActor(name));
    }

    @Test
    public void menuStartsEachBoardAndShowsTheRules() {
        Headless.tap("ludobtn");
        String[] names = {"local2p", "local3p", "local4p", "comp2p"};
        // Each title button's board: the local 2, 3 and 4 player buttons start boards 2, 3 and 4,
        // and comp2p starts board 1.
        int[] boards = {2, 3, 4, 1};
        for (int i = 0; i < names.length; i++) {
            MenuScreen menu = (MenuScreen) game.getScreen();
            Headless.tap(menu.stage, MenuScreen.titleGroup.findActor(names[i]));
            assertTrue(game.getScreen() instanceof GameScreen);
            assertEquals(boards[i], GameScreen.boardType);
            // A fresh menu for each round, since the tap replaced the menu with a game.
            game.setScreen(new MenuScreen());
        }
        MenuScreen menu = (MenuScreen) game.getScreen();
        Headless.tap(menu.stage, MenuScreen.menuGroup.findActor("rule"));
        // With the rules panel open, a title button starts nothing and the same menu stays.
        Headless.tap(menu.stage, MenuScreen.titleGroup.findActor("local2p"));
        assertSame(menu, game.getScreen());
        Headless.tap(menu.stage, MenuScreen.rulesPanelGroup.findActor("back"));
        assertNull(MenuScreen.rulesPanelGroup);
        // Back from this menu leads to ludo.core's MenuScreen, a different class with the same
        // name.
        Headless.back();
        assertTrue(game.getScreen() instanceof ludo.core.MenuScreen);
    }

    @Test
    public void aLocalGameRollsBringsOutMovesAndPassesTheTurn() {
        // Faces in order: red 6, red 3, yellow 5, then red 6, 6, 6 and 2.
        GameScreen screen = board(2, 6, 3, 5, 6, 6, 6, 2);
        // A touch followed by 0.2 s catches the dice mid-roll, while its rolling frames still
        // exist.
        Headless.touch(screen.stage, GameScreen.diceImage);
        Headless.run(0.2f);
        assertNotNull("rolling frames", GameScreen.anim);
        // The frames are kept so their textures can be checked after the roll ends.
        Object[] frames = GameScreen.anim.animation.getKeyFrames();
        Headless.run(1);
        assertEquals("dice/6.png", face());
        // the rolling frames' textures are released with them
        for (Object frame : frames) {
            // A handle of 0 means the texture has been disposed.
            assertEquals(0, ((TextureRegion) frame).getTexture().getTextureObjectHandle());
        }
        Headless.tap(screen.stage, GameScreen.pawnRed.topLeft);
        assertEquals(1, GameScreen.pawnRed.topLeft.number);
        // A pawn on the track is drawn 10 to the left of its cell's point.
        assertEquals(GameScreen.redPath.get(0).x - 10, GameScreen.pawnRed.topLeft.getX(), 0.01f);
        // a 6 keeps the turn; the one pawn out moves the 3 by itself, and the turn passes to yellow
        assertEquals(1, GameScreen.activePlayer);
        Headless.tap(screen.stage, GameScreen.diceImage);
        Headless.run(1);
        assertEquals(4, GameScreen.pawnRed.topLeft.number);
        assertEquals(3, GameScreen.activePlayer);
        Headless.tap(screen.stage, GameScreen.diceImage);
        Headless.run(1);
        assertEquals(1, GameScreen.activePlayer);
        // two sixes in a row are given, a third is not
        for (int roll = 0; roll < 3; roll++) {
            Headless.tap(screen.stage, GameScreen.diceImage);
            if (MoveAnimator.remainingSteps == 6) {
                Headless.tap(screen.stage, GameScreen.pawnRed.topLeft);
                Headless.run(2);
            }
        }
        assertEquals("dice/2.png", face());
        assertEquals(18, GameScreen.pawnRed.topLeft.number);
    }

    @Test
    public void aPawnThatLandsOnAnOpponentSendsItHome() {
        // Red 28 + 3 = 31, and yellow's 5 is (5 + 26) % 52 = 31 on red's track, so red lands on
        // it.
        GameScreen screen = board(2, 3);
        GameScreen.pawnRed.visible = true;
        GameScreen.pawnRed.topLeft.number = 28;
        GameScreen.pawnYellow.topLeft.number = 5;
        Headless.tap(screen.stage, GameScreen.diceImage);
        Headless.run(2);
        assertEquals(31, GameScreen.pawnRed.topLeft.number);
        assertEquals(-1, GameScreen.pawnYellow.topLeft.number);
        // Fixed board coordinates of the yellow pawn's home slot.
        assertEquals(509.76f, GameScreen.pawnYellow.topLeft.getX(), 0.01f);
        assertEquals(883.2f, GameScreen.pawnYellow.topLeft.getY(), 0.01f);
        // Red still holds the dice after the capture, though a plain 3 passed the turn in the test
        // above.
        assertEquals(1, GameScreen.activePlayer);
    }

    @Test
    public void theFourthPawnHomeOpensTheResultPanel() {
        GameScreen screen = board(2, 3);
        GameScreen.pawnRed.visible = true;
        // With counter at 3 and the pawn on 54, the scripted 3 brings it to 57, the fourth pawn
        // home.
        GameScreen.pawnRed.counter = 3;
        GameScreen.pawnRed.topLeft.number = 54;
        Headless.touch(screen.stage, GameScreen.diceImage);
        // Steps 1/60 s frames until effectGroup starts an action, for at most 600 frames, which is
        // 10 s.
        for (int f = 0; f < 600 && GameScreen.effectGroup.getActions().size == 0; f++) {
            Headless.run(1 / 60f);
        }
        // The panel opens in a frame of 1/60 s; longer frames follow, as on the running program, in
        // which a lock on a separate 0.6 s delay would end in the slide's last frame, before the
        // panel's listener is attached.
        Headless.frame = 1 / 31f;
        Headless.run(1);
        Headless.frame = 1 / 60f;
        Headless.run(1);
        assertEquals(57, GameScreen.pawnRed.topLeft.number);
        // At 57 the pawn sits 20 to the left of the last path point, at half scale.
        assertEquals(GameScreen.redPath.get(56).x - 20, GameScreen.pawnRed.topLeft.getX(), 0.01f);
        assertEquals(0.5f, GameScreen.pawnRed.topLeft.getScaleX(), 0.01f);
        // The result panel has slid fully in at x 0.
        assertEquals(0, GameScreen.effectGroup.getX(), 0.01f);
        Actor banner = GameScreen.effectGroup.getChildren().peek();
        assertTrue(Headless.image(banner).path().endsWith("result/player1win.png"));
        tapNamed(screen, GameScreen.effectGroup, "replay");
        // replay starts a new GameScreen with the same board type.
        assertTrue(game.getScreen() instanceof GameScreen && game.getScreen() != screen);
        assertEquals(2, GameScreen.boardType);
        screen = board(1, 3);
        GameScreen.pawnYellow.visible = true;
        GameScreen.pawnYellow.counter = 3;
        GameScreen.pawnYellow.topLeft.number = 54;
        GameScreen.activePlayer = 3;
        // Seat 3 is board 1's computer, so the roll is started directly rather than by a tap.
        GameScreen.rollDice();
        Headless.run(3);
        tapNamed(screen, GameScreen.effectGroup, "lobby");
        assertTrue(game.getScreen() instanceof MenuScreen);
    }

    @Test
    public void theRollingFramesLoopFromTheFirstAndASpriteWithoutACircleAnimatesIn() {
        TextureRegion[] regions = new TextureRegion[4];
        for (int i = 0; i < regions.length; i++) {
            regions[i] = new TextureRegion(SpriteFactory.loadTexture("dice/r" + (i + 1) + ".png"));
        }
        // Four frames of 0.1 s each make one 0.4 s loop.
        FrameAnimation rolling = new FrameAnimation(regions, 0.1f, Animation.PlayMode.LOOP, 0, 0, 10, 10);
        for (int frame = 0; frame < 27; frame++) {
            rolling.act(0);
        }
        assertSame(regions[0], rolling.animation.getKeyFrame(rolling.elapsed));
        // a button has no circle, and animating it in does nothing
        new DiceSprite(SpriteFactory.loadTexture("assert/home.png"), 1).animateIn();
    }

    @Test
    public void computerSeatsRollAndMoveByThemselvesThenHandTheDiceBack() {
        for (int boardType : new int[] {1, 5, 6}) {
            // Red's 4 brings no pawn out; then each computer rolls a 6, brings a pawn to 1, and
            // moves it 2 to 3.
            GameScreen screen = board(boardType, 4, 6, 2, 6, 2, 6, 2);
            Headless.tap(screen.stage, GameScreen.diceImage);
            Headless.run(20);
            assertEquals(1, GameScreen.activePlayer);
            assertEquals(com.badlogic.gdx.scenes.scene2d.Touchable.enabled, GameScreen.diceImage.getTouchable());
            assertEquals(3, GameScreen.pawnYellow.topLeft.number);
            if (boardType > 1) {
                assertEquals(3, GameScreen.pawnGreen.topLeft.number);
            }
            if (boardType == 6) {
                assertEquals(3, GameScreen.pawnBlue.topLeft.number);
            }
        }
    }

    @Test
    public void backOpensTheQuitPanelAndSettingsOpenTheirs() {
        GameScreen screen = board(2, 3);
        Headless.back();
        tapNamed(screen, GameScreen.quitGroup, "no");
        assertNull(GameScreen.quitGroup);
        Headless.back();
        tapNamed(screen, GameScreen.quitGroup, "close");
        assertSame(screen, game.getScreen());
        tapNamed(screen, GameScreen.group, "setting");
        // Lets the settings panel's opening run before its buttons are tapped.
        Headless.run(1);
        // Sound starts unmuted, so the tap's toggle is known to mute it.
        LudoGame.soundMuted = false;
        tapNamed(screen, GameScreen.settingsGroup, "sound_on");
        assertTrue(LudoGame.soundMuted);
        assertNotNull(GameScreen.settingsGroup.findActor("sound_off"));
        tapNamed(screen, GameScreen.settingsGroup, "close");
        assertNull(GameScreen.settingsGroup);
        Headless.back();
        tapNamed(screen, GameScreen.quitGroup, "yes");
        assertTrue(game.getScreen() instanceof MenuScreen);
    }
}
