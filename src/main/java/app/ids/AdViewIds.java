/*
 * Integer ids from R.id; AndroidLauncher gives its banners these same ids.
 */
package app.ids;

import ludo.android.R;

/** The view ids of the two banners in the launcher's layout. */
public class AdViewIds {
    public static int topAdViewId = R.id.top_ad_view;
    public static int bottomAdViewId = R.id.bottom_ad_view;
}
