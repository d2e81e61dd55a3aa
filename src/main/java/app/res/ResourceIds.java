/*
 * Holds fifteen public static int fields, resIdA through resIdO, each set to a fixed literal. They
 * are not final, so any code can reassign them at run time, and every reader then sees the new
 * value.
 */
package app.res;

public  final  class ResourceIds {


    public static int resIdA = 2131296260;
    public static int resIdB = 2131296261;
    public static int resIdC = 2131296262;
    public static int resIdD = 2131296263;
    public static int resIdE = 2131296264;
    public static int resIdF = 2131296265;
    public static int resIdG = 2131296266;
    public static int resIdH = 2131296267;
    public static int resIdI = 2131296269;
    public static int resIdJ = 2131296270;
    public static int resIdK = 2131296271;
    public static int resIdL = 2131296272;
    public static int resIdM = 2131296273;
    public static int resIdN = 2131296274;
    public static int resIdO = 2131296275;

}
