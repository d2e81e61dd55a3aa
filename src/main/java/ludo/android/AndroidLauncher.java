/*
 * Builds the activity's screen in code: a RelativeLayout holds the game view, with top and bottom
 * banners pinned to its edges. BannerAds takes over the banners once the layout is shown.
 * Lifecycle calls pause and resume the banners, and the PlatformHandler methods answer the game
 * with store links, a share chooser and banner visibility.
 */
package ludo.android;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;

import app.ads.BannerAds;
import app.ads.StoreLinks;
import ludo.core.LudoGame;
import ludo.core.PlatformHandler;

/**
 * The program's start on a phone: the game's view and the two banners in one layout, with this
 * activity as the game's PlatformHandler.
 */
public class AndroidLauncher extends AndroidApplication implements PlatformHandler {
    BannerAds bannerAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoreLinks.setStoreLinks(this);
        RelativeLayout layout = new RelativeLayout(this);
        // The game view is added first, so the banners added after it are drawn above it.
        layout.addView(initializeForView(new LudoGame(this), new AndroidApplicationConfiguration()));
        addBanner(layout, R.id.top_ad_view, RelativeLayout.ALIGN_PARENT_TOP);
        addBanner(layout, R.id.bottom_ad_view, RelativeLayout.ALIGN_PARENT_BOTTOM);
        setContentView(layout);
        // Made after setContentView, with the layout that already holds both banners; onPause and
        // onResume rely on it.
        bannerAds = new BannerAds(this, layout);
    }

    /**
     * Each banner fills the width, takes its content's height, and is pinned by a single edge
     * rule; its id is one of those in AdViewIds.
     */
    private void addBanner(RelativeLayout layout, int id, int edge) {
        AdView banner = new AdView(this);
        banner.setId(id);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(edge);
        layout.addView(banner, params);
    }

    @Override
    public String getPrivacyUrl() {
        return StoreLinks.privacyPolicyUrl;
    }

    @Override
    public String getRateUrl() {
        return StoreLinks.appStoreUrl;
    }

    @Override
    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, StoreLinks.appStoreUrl);
        // Offers the store link as plain text through a chooser titled with the app's name.
        startActivity(Intent.createChooser(send, getString(R.string.app_name)));
    }

    @Override
    public void showAds(boolean showTop, boolean showBottom) {
        bannerAds.setAdsVisible(showTop, showBottom);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerAds.pauseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerAds.resumeAds();
    }
}
