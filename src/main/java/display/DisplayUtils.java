/*
 * Reads the system display density once, when the class loads.
 */
package display;

import android.content.res.Resources;

public final class DisplayUtils {
    public static float density = Resources.getSystem().getDisplayMetrics().density;
}
