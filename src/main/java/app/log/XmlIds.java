/*
 * Holds one named int set in the static block, so readers fetch it at run time instead of inlining
 * it.
 */
package app.log;

public final class XmlIds {
    public static final int remote_config_defaults;

    static {
        remote_config_defaults = 2132017154;
    }
}
