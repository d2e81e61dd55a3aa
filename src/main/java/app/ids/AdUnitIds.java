/*
 * Integer ids from R.string; the id strings themselves live in the app's resources.
 */
package app.ids;

import ludo.android.R;

/** The string resources that hold the two banners' ad unit ids. */
public class AdUnitIds {
    public static int topAdUnitId = R.string.top_ad_unit_id;
    public static int bottomAdUnitId = R.string.bottom_ad_unit_id;
}
