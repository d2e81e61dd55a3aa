/*
 * Manages two banner AdView instances that live inside a given RelativeLayout. The constructor
 * reads both ad unit strings from resources and then calls loadAds. loadAds looks up the two
 * views, requests an ad for each, raises both above their siblings and leaves only the bottom one
 * visible. pauseAds and resumeAds pass lifecycle calls on to whichever views were found, and
 * setAdsVisible hands its visibility change to the UI thread.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import app.ids.AdUnitIds;
import app.ids.AdViewIds;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BannerAds {

    private AdView topAd, bottomAd;
    private String topAdUnitId, bottomAdUnitId;
    private Activity activity;
    private RelativeLayout container;

    public BannerAds(Activity activity, RelativeLayout container){
        this.activity = activity;
        this.container = container;
        this.topAdUnitId = activity.getString(AdUnitIds.topAdUnitId);
        this.bottomAdUnitId = activity.getString(AdUnitIds.bottomAdUnitId);
        loadAds();
    }


    public void loadAds() {
        // Both views must exist in container, because loadAd below is called on them without a
        // null check.
        topAd = container.findViewById(AdViewIds.topAdViewId);
        bottomAd = container.findViewById(AdViewIds.bottomAdViewId);

        topAd.loadAd(new AdRequest.Builder().build());

        bottomAd.loadAd(new AdRequest.Builder().build());

        // bringToFront reorders the RelativeLayout's children so the banners are drawn over the
        // rest of the layout.
        topAd.bringToFront();
        bottomAd.bringToFront();

        bottomAd.setAdListener(new AdListener() {
            @Override
            public void d() {

            }
            @Override
            public void h() {

            }
        });
        // Starts with the top banner hidden and the bottom banner shown.
        setAdsVisible(false,true);
    }

    public void pauseAds()  {
        // The null checks let pause and resume run even when a view was not found.
        if(topAd != null)
            topAd.pause();
        if(bottomAd != null)
            bottomAd.pause();
    }

    public void resumeAds() {
        if(topAd != null)
            topAd.resume();
        if(bottomAd != null)
            bottomAd.resume();
    }
    /**
     * Posting to the UI thread lets game or worker threads call this. INVISIBLE keeps each view's
     * layout space, unlike GONE.
     */
    public void setAdsVisible(final boolean showTop, final boolean showBottom) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topAd.setVisibility(showTop ? View.VISIBLE : View.INVISIBLE);
                bottomAd.setVisibility(showBottom ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }
}
