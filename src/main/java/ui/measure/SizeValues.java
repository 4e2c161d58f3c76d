/*
 * Holds a ratio and an optional fixed width and height, which are null until set.
 */
package ui.measure;

/**
 * 视图的整体尺寸
 */

public class SizeValues {

    public double ratio;//长宽比例

    public Integer fixedWidth = null;
    public Integer fixedHeight = null;// 高度

    public SizeValues(double ratio) {
        this.ratio = ratio;
    }
}
