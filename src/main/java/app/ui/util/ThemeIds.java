/*
 * Holds two int ids as compile-time constants, inlined at each use.
 */
package app.ui.util;

public final class ThemeIds {

    public static final int themeRes = 2131886378;
    public static final int dialogThemeRes = 2131886401;

}
