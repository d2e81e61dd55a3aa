/*
 * One public static, non-final int field, adViewId, set to a fixed literal.
 */
package app.res;

public final class ResourceIdsExtra {



    public static int adViewId = 2131034115;


}
