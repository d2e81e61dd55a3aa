/*
 * Host hooks the game calls for links, sharing and ad banners.
 */
package ludo.core;

public interface PlatformHandler {
    String getPrivacyUrl();

    String getRateUrl();

    void share();

    void showAds(boolean showTop, boolean showBottom);
}
