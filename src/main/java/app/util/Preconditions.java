package app.util;

/**
 * Null checks under the name some generated classes import; they are DisplayUtils'.
 */
public class Preconditions extends common.util.DisplayUtils {
}
