package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: a plain empty view that loads and shows no ad. b is
 * loadAd, c pause, d resume.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(f1.g_2 request) {
    }

    public void c() {
    }

    public void d() {
    }

    public void setAdListener(f1.d_2 listener) {
    }
}
