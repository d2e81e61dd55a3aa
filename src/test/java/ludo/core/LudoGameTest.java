/*
 * Exercises the home MenuScreen of a fresh LudoGame: its buttons, the settings and exit panels,
 * and how settings are saved to the solo preferences. JUnit builds a new test instance for each
 * test, so every test gets its own game from Headless.start, with home set to the screen shown
 * first.
 */
package ludo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.Test;

import testing.Headless;

public class LudoGameTest {
    LudoGame game = Headless.start();
    MenuScreen home = (MenuScreen) game.getScreen();

    @Test
    public void homeMenuHoldsItsButtonsAndLeadsToLudoAndShologuti() {
        for (String name : new String[] {"ludobtn", "sholobtn", "rate", "share", "setting", "sound_on"}) {
            assertNotNull(name, home.mainPanel.findActor(name));
        }
        Headless.tap("ludobtn");
        assertTrue(game.getScreen() instanceof app.board.MenuScreen);
        Headless.back();
        Headless.tap("sholobtn");
        assertTrue(game.getScreen() instanceof app.checkers.MainMenuScreen);
    }

    @Test
    public void settingsPanelTogglesSoundClosesAndExits() {
        LudoGame.soundMuted = false;
        Headless.tap("setting");
        // While the settings panel is open, the main panel takes no touches.
        assertEquals(Touchable.disabled, home.mainPanel.getTouchable());
        Headless.tap(home.stage, home.settingsPanel.findActor("sound_on"));
        assertTrue(LudoGame.soundMuted);
        Headless.tap(home.stage, home.settingsPanel.findActor("sound_off"));
        assertFalse(LudoGame.soundMuted);
        Headless.tap("close");
        assertNull(home.settingsPanel);
        assertEquals(Touchable.enabled, home.mainPanel.getTouchable());
        Headless.tap("setting");
        // exit goes through Headless's application, which only sets the exited flag.
        Headless.tap("exit");
        assertTrue(Headless.exited);
    }

    @Test
    public void backOpensTheExitPanelAgainAfterNo() {
        Headless.back();
        Headless.tap("no");
        assertNull(home.exitPanel);
        assertFalse(Headless.exited);
        Headless.back();
        Headless.tap("yes");
        assertTrue(Headless.exited);
    }

    @Test
    public void settingsAreKeptOnPauseAndLoadedOnStart() {
        // Cleared first so that start finds nothing saved and falls back on its defaults: 900
        // coins, level 0, sound unmuted and music off.
        Gdx.app.getPreferences("solo").clear();
        LudoGame.soundMuted = true;
        LudoGame.coins = 5;
        Headless.start();
        assertEquals(900, LudoGame.coins);
        assertEquals(0, LudoGame.openLevel);
        assertFalse(LudoGame.soundMuted);
        assertFalse(LudoGame.musicOn);

        LudoGame.soundMuted = true;
        LudoGame.coins = 120;
        // pause saves and resume loads, so the muted flag set before pause comes back over the
        // false set between the two calls.
        LudoGame.instance.pause();
        LudoGame.soundMuted = false;
        LudoGame.instance.resume();
        assertTrue(LudoGame.soundMuted);
        LudoGame.soundMuted = false;
        // A new start also reads the saved values, here muted and 120 coins.
        Headless.start();
        assertTrue(LudoGame.soundMuted);
        assertEquals(120, LudoGame.coins);
        // Cleared and flushed at the end so a later run starts from empty preferences.
        Gdx.app.getPreferences("solo").clear();
        Gdx.app.getPreferences("solo").flush();
    }
}
