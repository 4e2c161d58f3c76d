package core.util;

/**
 * Null checks under the name the generated fragment classes import; they are DisplayUtils'.
 */
public class Preconditions extends common.util.DisplayUtils {
}
