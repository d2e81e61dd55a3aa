package ludo.core;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import testing.Headless;

public class LudoGameTest {

    @Test
    public void startsOnTheHomeMenuWithItsButtons() {
        LudoGame game = Headless.start();
        Headless.run(0.1f);
        MenuScreen home = (MenuScreen) game.getScreen();
        for (String name : new String[] {"ludobtn", "sholobtn", "rate", "share", "setting", "sound_on"}) {
            assertNotNull(name, home.mainPanel.findActor(name));
        }
    }
}
