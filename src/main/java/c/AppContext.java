package c;

import app.context.AppContextHolder;

/**
 * The application context under the name most callers import; it is AppContextHolder's.
 */
public class AppContext extends AppContextHolder {

    /** Callers reach the display helper through AppContext too. */
    public static class DisplayUtils extends common.util.DisplayUtils {
    }

    /** Null checks, as generated model classes call them. */
    public static class Utils extends common.util.DisplayUtils {
    }
}
