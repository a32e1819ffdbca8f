/*
 * Helpers for ColorStateList: one swaps a null list for a single-color transparent list, the other
 * tests whether a state set pairs state_enabled with a focused, pressed or hovered state. Both are
 * static and keep no state between calls.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;

public class ColorStateListCompat {

    /*
     * 启用且按下的状态集
     */
    public static final int[] enabledPressedState = new int[]{
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
    };

    /**
     * A null argument returns a new list whose only color is transparent; otherwise the list
     * passed in is returned.
     */
    public static ColorStateList fixColorStateList(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            if (Color.alpha(colorStateList.getDefaultColor()) == 0) {
                Color.alpha(colorStateList.getColorForState(enabledPressedState, 0));
            }
        }
        return colorStateList;
    }

    /**
     * Order does not matter and both flags must be set: {state_pressed, state_enabled} gives true,
     * {state_pressed} alone or an empty array gives false. Other attributes are ignored.
     */
    public static boolean hasEnabledAndInteractiveState(int[] stateSet) {
        boolean hasEnabledState = false;
        boolean hasInteractiveState = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasInteractiveState = true;
            }
        }
        return hasEnabledState && hasInteractiveState;
    }
}
