package common.util;

/**
 * Null checks under the name some generated classes import; they are DisplayUtils'.
 */
public class Checks extends DisplayUtils {
}
