/*
 * Builds AndroidLauncher under Robolectric and checks its layout, its banner visibility, the store
 * links it reports and the intent its share sends. The GL shadow and the instrumented libGDX
 * Android backend let the activity build its game view without a real GL.
 */
package ludo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    /**
     * Built fresh for each test; setup() takes the activity through create, start and resume.
     */
    AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

    @Test
    public void startsWithTheGameViewAndTheBottomBannerShown() {
        View top = activity.findViewById(R.id.top_ad_view);
        View bottom = activity.findViewById(R.id.bottom_ad_view);
        ViewGroup layout = (ViewGroup) bottom.getParent();
        assertSame(layout, top.getParent());
        // The game view is the layout's first child, ahead of both banners.
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());

        // With both arguments false, the bottom banner is hidden as well.
        activity.showAds(false, false);
        assertEquals(View.INVISIBLE, bottom.getVisibility());
    }

    @Test
    public void givesTheStoreLinksAndSharesTheStoreLink() {
        assertEquals("https://play.google.com/store/apps/details?id=ludo.android", activity.getRateUrl());
        assertEquals("http://developer.example/privacy-policy.html", activity.getPrivacyUrl());

        activity.share();
        // Robolectric records started activities instead of launching them, so the chooser can be
        // read back.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getRateUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
        // The shared text is the rate link, which carries the app's package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
    }
}
