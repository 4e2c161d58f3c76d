/*
 * Holds one named int set in the static block, so readers fetch it at run time instead of inlining
 * it.
 */
package app.log;

public final class MenuIds {
    public static final int current_place_menu;

    static {
        current_place_menu = 2131558400;
    }
}
