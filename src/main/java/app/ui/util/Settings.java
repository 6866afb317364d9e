/*
 * Holds one mutable global flag, false until some code assigns it.
 */
package app.ui.util;

public class Settings {

    public static boolean enabled;

}
