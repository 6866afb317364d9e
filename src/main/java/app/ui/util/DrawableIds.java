/*
 * Holds two int ids as compile-time constants, inlined at each use.
 */
package app.ui.util;

public final class DrawableIds {

    public static final int iconRes = 2131231045;
    public static final int bannerRes = 2131231049;

}
