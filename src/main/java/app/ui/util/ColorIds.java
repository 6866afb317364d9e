/*
 * Holds one int id as a compile-time constant, inlined wherever it is used.
 */
package app.ui.util;

public final class ColorIds {

    public static final int colorRes = 2131099914;

}
