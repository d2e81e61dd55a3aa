/*
 * Replaces this one method of libGDX's AndroidGraphics in tests that list this class as a shadow;
 * the class's other methods run as written.
 */
package ludo.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no EGL: this answers libGDX's start-up check that OpenGL ES 2.0 is there, so that the
 * activity can build its game view. No surface is ever made, so the game's GL thread does not run.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
