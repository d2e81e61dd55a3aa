/*
 * Opens a 450 by 800 window, which keeps the 720 by 1280 ratio at 0.625 scale, and runs the same
 * LudoGame as the phone build, passing null for its platform.
 */
package ludo.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import ludo.core.LudoGame;

/**
 * Starts the game in a desktop window of the 720 x 1280 design's shape, the stand-in for a phone's
 * screen. There is no platform here, so the game gets no PlatformHandler.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Ludo and Shologuti");
        config.setWindowedMode(450, 800);
        new Lwjgl3Application(new LudoGame(null), config);
    }
}
