/*
 * Holds three nullable static Boolean fields, null until something assigns them.
 */
package app.flags;

public final class CachedFlags {

    public static Boolean cachedFlag1;
    public static Boolean cachedFlag2;
    public static Boolean cachedFlag3;

}
