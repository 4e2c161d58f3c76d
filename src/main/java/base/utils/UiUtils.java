package base.utils;

import common.util.DisplayUtils;

/**
 * The display helper under the name these callers import.
 */
public class UiUtils extends DisplayUtils {
}
