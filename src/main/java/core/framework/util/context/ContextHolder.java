package core.framework.util.context;

import app.context.AppContextHolder;

/**
 * The application context under the name the Application sets; it is AppContextHolder's.
 */
public class ContextHolder extends AppContextHolder {
}
