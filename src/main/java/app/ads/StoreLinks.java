/*
 * Fills three shared static URL strings according to storeType, which starts at 1. Until
 * setStoreLinks runs, the strings are null, and a storeType other than 1 or 3 leaves them
 * unchanged.
 */
package app.ads;

import android.content.Context;

public class StoreLinks {


    public static String privacyPolicyUrl,developerUrl,appStoreUrl;

    public static int storeType = 1;

    public static void setStoreLinks(Context context) {


        switch (storeType) {
            case 1:
                developerUrl = "https://play.google.com/store/apps/developer?id=Example.Developer";
                // The running app's package name is appended, so the URL follows whatever package
                // the app is built as.
                appStoreUrl = "https://play.google.com/store/apps/details?id="+context.getPackageName();
                privacyPolicyUrl = "http://developer.example/privacy-policy.html";
                break;
            case 3:
                // Case 3 sets only the store URL and clears the other two strings.
                privacyPolicyUrl = "";
                developerUrl = "";
                appStoreUrl = "http://apps.samsung.com/appquery/appDetail.as?appId="+context.getPackageName();
                break;
        }


    }


}
