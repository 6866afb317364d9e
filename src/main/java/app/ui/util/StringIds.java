/*
 * Holds one int id as a compile-time constant, inlined wherever it is used.
 */
package app.ui.util;

public final class StringIds {

    public static final int textRes = 2131820698;

}
