/*
 * Holds three static fields, boolean, float and int, at Java defaults until assigned.
 */
package app.wifi2;

public final class WifiCache {

    public static boolean cachedBoolean;
    public static float cachedFloat;
    public static int cachedInt;

}
