/*
 * Drives the Shologuti screens through the Headless harness the way a player would. menu() boots a
 * fresh game and opens the Shologuti menu, and play() then starts a seeded match. Taps land on
 * actors found by name or by board position. Helpers use reflection to read or rewrite
 * CheckersScreen's private board, scores and turn fields, so a test can set up a position before
 * it taps. Pieces and move hints are the same TiledSprite type, told apart by side, with hints on
 * side -1, and only visible, touchable sprites count.
 */
package app.checkers;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import ludo.core.LudoGame;
import testing.Headless;

/** Shologuti as the player reaches it: home menu, Shologuti menu, board, panels. */
public class CheckersScreenTest {
    /**
     * Set by each menu() call and read by play() and the tests to find the screen now shown.
     */
    static LudoGame game;

    static MainMenuScreen menu() {
        // Each call gives a new LudoGame that opens on the home menu, so no test inherits
        // another's game.
        game = Headless.start();
        Headless.tap("sholobtn");
        return (MainMenuScreen) game.getScreen();
    }

    /** Starts a game from the Shologuti menu; the seed makes side 2 (turn 0) open in either mode. */
    static CheckersScreen play(String button) {
        menu();
        // Set after the menu is built and before the tap, so the match draws its random choices
        // from this seed.
        LudoGame.random = new Random(6561);
        Headless.tap(button);
        return (CheckersScreen) game.getScreen();
    }

    @SuppressWarnings("unchecked")
    static <T> T get(CheckersScreen s, String name) throws Exception {
        // getDeclaredField finds only fields declared on CheckersScreen itself, so a field
        // inherited from a superclass would throw NoSuchFieldException.
        Field f = CheckersScreen.class.getDeclaredField(name);
        f.setAccessible(true);
        // The unchecked cast trusts the caller's target type; a wrong one fails with
        // ClassCastException at the caller's assignment, not here.
        return (T) f.get(s);
    }

    /** The piece on board[row][col], or with side -1 the hint shown there. */
    static TiledSprite at(CheckersScreen s, int row, int col, int side) {
        for (Actor a : s.piecesGroup.getChildren()) {
            // Sprites left hidden or disabled in the group are skipped, so only what the player
            // could tap is found.
            if (a instanceof TiledSprite && ((TiledSprite) a).side == side && a.isVisible()
                    && a.getTouchable() == Touchable.enabled && ((TiledSprite) a).boardRow == row && ((TiledSprite) a).boardCol == col) {
                return (TiledSprite) a;
            }
        }
        // Null when nothing matches; callers pass the result straight to tap or place, which then
        // throw a NullPointerException.
        return null;
    }

    static List<TiledSprite> all(CheckersScreen s, int side) {
        List<TiledSprite> found = new ArrayList<>();
        for (Actor a : s.piecesGroup.getChildren()) {
            if (a instanceof TiledSprite && ((TiledSprite) a).side == side && a.isVisible()
                    && a.getTouchable() == Touchable.enabled) found.add((TiledSprite) a);
        }
        return found;
    }

    /** Puts the piece on another point, or off the board with row -1. */
    static void place(CheckersScreen s, TiledSprite p, int row, int col) throws Exception {
        // The array comes back by reference, so writing into it changes the live game's board.
        int[][] board = get(s, "board");
        // The old point is cleared first, so placing a piece on its own point still leaves its
        // side written there.
        board[p.boardRow][p.boardCol] = 0;
        // With row -1 the sprite is detached from its group, so at() and all() no longer find it.
        if (row < 0) p.remove(); else board[row][col] = p.side;
        // Column comes before row here, the reverse of the board's indices.
        p.setTileIndex(col, row);
    }

    static String image(Actor a) {
        return Headless.image(a).name();
    }

    static String result(Group panel) {
        String shown = "";
        // Each child must be an Image, or Headless.image throws; every name is followed by a
        // space, so the expected strings end in one.
        for (Actor a : panel.getChildren()) shown += image(a) + " ";
        return shown;
    }

    @Test
    public void menuOpensTheGamesAndTheRulesPageAndBackGoesHome() throws Exception {
        MainMenuScreen menu = menu();
        Headless.tap("rulebtn");
        // Once open, the rules page sits at x 0.
        assertEquals(0, MainMenuScreen.ruleScene.getX(), 0);
        // the page covers the menu: a tap where the computer button lies starts nothing
        Headless.tap("play");
        assertSame(menu, game.getScreen());
        Headless.tap(menu.stage, MainMenuScreen.ruleScene.findActor("back"));
        // Closing the page sets the static ruleScene back to null, and the back key does the same.
        assertNull(MainMenuScreen.ruleScene);
        Headless.tap("rulebtn");
        Headless.back();
        assertNull(MainMenuScreen.ruleScene);
        // With the rules page gone, back leaves the Shologuti menu for the home menu.
        Headless.back();
        assertTrue(game.getScreen() instanceof ludo.core.MenuScreen);

        // play() boots a fresh game each time: the user button sets mode 1 and the play button
        // sets mode 0.
        assertNotNull(play("user"));
        assertEquals(1, LudoGame.checkersMode);
        assertNotNull(play("play"));
        assertEquals(0, LudoGame.checkersMode);
    }

    @Test
    public void aTapOnAPieceShowsItsMovesAndATapOnAHintMovesItAndPassesTheTurn() throws Exception {
        // Side 2 moves first with this seed, so its piece at 5,1 can be picked; of its three
        // hints, the one at 4,2 is tapped next.
        CheckersScreen s = play("user");
        Headless.tap(s.stage, at(s, 5, 1, 2));
        assertEquals(3, all(s, -1).size());
        assertNotNull(at(s, 4, 0, -1));
        assertNotNull(at(s, 4, 1, -1));
        Headless.tap(s.stage, at(s, 4, 2, -1));
        int[][] board = get(s, "board");
        assertEquals(0, board[5][1]);
        assertEquals(2, board[4][2]);
        // The moved piece lines up in x with the piece still at 5,2, so it is drawn on its new
        // column.
        assertEquals(at(s, 5, 2, 2).getX(), at(s, 4, 2, 2).getX(), 0.01f);
        // Turn 0 belonged to side 2, so 1 hands play to the other side, and the hints are cleared.
        assertEquals(1, (int) get(s, "turn"));
        assertEquals(0, all(s, -1).size());
    }

    @Test
    public void aCaptureRemovesThePieceCountsItAndOffersTheNextJump() throws Exception {
        // A side-1 piece is set at 4,2, in front of side 2's piece at 5,2, and the side-1 pieces
        // at 1,2 and 3,4 are removed so later jumps have points to land on.
        CheckersScreen s = play("user");
        place(s, at(s, 3, 2, 1), 4, 2);
        place(s, at(s, 1, 2, 1), -1, 0);
        place(s, at(s, 3, 4, 1), -1, 0);
        Headless.tap(s.stage, at(s, 5, 2, 2));
        Headless.tap(s.stage, at(s, 3, 2, -1));
        int[][] board = get(s, "board");
        int[] scores = get(s, "scores");
        assertEquals(0, board[4][2]);
        // scores[1] counts side 2's captures; the bot test below shows scores[0] counting side
        // 1's.
        assertEquals(1, scores[1]);
        assertEquals("pawn3.png", image(((Image[]) get(s, "leftTiles"))[0]));
        assertEquals(1, s.comboCount);
        // The turn stays 0 because the jumping piece has another capture open, and comboCount
        // records the chain.
        assertEquals(0, (int) get(s, "turn"));
        // two jumps go on: only they are offered, and no other piece can be picked instead
        Headless.tap(s.stage, at(s, 5, 1, 2));
        // A tap on another piece is refused while the jump must go on, so the same two jump hints
        // stay.
        assertEquals(2, all(s, -1).size());
        assertNotNull(at(s, 3, 4, -1));
        // Landing on 1,2 takes the side-1 piece at 2,2; with no jump left, the turn passes to 1.
        Headless.tap(s.stage, at(s, 1, 2, -1));
        assertEquals(0, board[2][2]);
        assertEquals(2, board[1][2]);
        assertEquals(2, scores[1]);
        assertEquals(1, (int) get(s, "turn"));
    }

    @Test
    public void theBotCapturesWhenItCanElseStepsAndHandsTheTurnBack() throws Exception {
        // In computer mode, after side 2 steps to 4,2, one second of rendering lets the bot jump
        // from 3,2 to 5,2 and add to scores[0].
        CheckersScreen s = play("play");
        int[][] board = get(s, "board");
        Headless.tap(s.stage, at(s, 5, 2, 2));
        Headless.tap(s.stage, at(s, 4, 2, -1));
        Headless.run(1);
        assertEquals(0, board[3][2]);
        assertEquals(1, board[5][2]);
        assertEquals(1, ((int[]) get(s, "scores"))[0]);
        assertEquals(0, (int) get(s, "turn"));
        Headless.tap(s.stage, at(s, 6, 2, 2));
        Headless.tap(s.stage, at(s, 4, 2, -1));
        // With no capture open the bot only steps, so the test checks that the board changed and
        // that neither side lost a piece.
        String before = java.util.Arrays.deepToString(board);
        Headless.run(2);
        assertNotEquals(before, java.util.Arrays.deepToString(board));
        assertEquals(15, all(s, 1).size());
        assertEquals(15, all(s, 2).size());
        assertEquals(0, (int) get(s, "turn"));

        // a bot whose one piece is shut in passes the turn back
        List<TiledSprite> bots = all(s, 1);
        for (TiledSprite t : bots.subList(1, bots.size())) place(s, t, -1, 0);
        place(s, at(s, 8, 0, 2), -1, 0);
        place(s, bots.get(0), 8, 0);
        place(s, at(s, 4, 2, 2), 6, 2);
        Headless.tap(s.stage, at(s, 5, 1, 2));
        Headless.tap(s.stage, at(s, 4, 1, -1));
        Headless.run(2);
        assertEquals(0, (int) get(s, "turn"));
        // The bot's piece stays at 8,0, yet the turn is back at 0.
        assertEquals(1, board[8][0]);
    }

    @Test
    public void theLastCaptureShowsTheResultWhoseButtonsReplayOrGoHome() throws Exception {
        CheckersScreen s = play("play");
        // Only the side-1 piece at 3,2 is kept. With scores[1] at 15 and that piece placed in
        // front of 5,2, side 2's jump is the sixteenth capture and ends the game.
        for (TiledSprite t : all(s, 1)) {
            if (t.boardRow != 3 || t.boardCol != 2) place(s, t, -1, 0);
        }
        ((int[]) get(s, "scores"))[1] = 15;
        place(s, at(s, 3, 2, 1), 4, 2);
        Headless.tap(s.stage, at(s, 5, 2, 2));
        Headless.tap(s.stage, at(s, 3, 2, -1));
        // The panel's children come in order: background, home, replay, then the outcome picture.
        assertEquals("resultpanel.png home.png replay.png win.png ", result(s.resultGroup));
        Headless.tap(s.stage, s.resultGroup.findActor("rematch"));
        CheckersScreen again = (CheckersScreen) game.getScreen();
        assertNotSame(s, again);
        assertEquals(16, all(again, 1).size());
        // None of the old screen's side-1 pieces is still shown once the rematch screen takes
        // over.
        assertEquals(0, all(s, 1).size());

        // In mode 1, sixteen captures for side 1 bring up the p2win picture instead of win.
        LudoGame.checkersMode = 1; // as in a local game
        ((int[]) get(again, "scores"))[0] = 16;
        again.showResult();
        Headless.run(1);
        assertEquals("resultpanel.png home.png replay.png p2win.png ", result(again.resultGroup));
        Headless.tap(again.stage, again.resultGroup.findActor("home"));
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void settingsAndQuitPanelsOpenAndClose() throws Exception {
        CheckersScreen s = play("play");
        // Sound starts unmuted so the son tap can be seen to mute it and swap in the soff button.
        LudoGame.soundMuted = false;
        Headless.tap(s.stage, s.boardGroup.findActor("setting"));
        Headless.run(1);
        assertTrue(s.panelOpen);
        assertNotNull(s.settingsGroup.findActor("rate"));
        Headless.tap(s.stage, s.settingsGroup.findActor("son"));
        assertTrue(LudoGame.soundMuted);
        assertNotNull(s.settingsGroup.findActor("soff"));
        Headless.tap(s.stage, s.settingsGroup.findActor("close2"));
        assertNull(s.settingsGroup);

        // Both no and close1 close the quit panel, and each back opens it again.
        for (String button : new String[] {"no", "close1"}) {
            Headless.back();
            Headless.tap(s.stage, s.quitGroup.findActor(button));
            assertNull(s.quitGroup);
        }
        Headless.back();
        Headless.tap(s.stage, s.quitGroup.findActor("yes"));
        assertTrue(game.getScreen() instanceof MainMenuScreen);

        // A new match is needed because yes left for the menu; quit in the settings panel leads
        // there too.
        s = play("play");
        Headless.tap(s.stage, s.boardGroup.findActor("setting"));
        Headless.run(1);
        Headless.tap(s.stage, s.settingsGroup.findActor("quit"));
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }
}
