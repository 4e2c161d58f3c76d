package common.ui;

import common.util.DisplayUtils;

/**
 * The display helper under the name these callers import.
 */
public class UIUtils extends DisplayUtils {
}
