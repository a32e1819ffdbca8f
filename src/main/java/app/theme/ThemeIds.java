/*
 * Holds a one-element static int array named themeAttrs.
 */
package app.theme;

public final class ThemeIds {

    public static final int themeAttrs[] = {
            2130903834
    };

}
