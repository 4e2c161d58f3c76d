/*
 * Holds indicator settings. CircleIndicator2.init fills them from XML, and applyConfig turns them
 * into sizes, animators, backgrounds, orientation and gravity. Sizes of -1 and a spacing of 0 mean
 * use the fallback.
 */
package ui.indicator;

import android.view.Gravity;
import android.widget.LinearLayout;

import app.log.AnimatorRes;
import app.log.DrawableIds;

/**
 * 标识的配置
 */

public class IndicatorConfig {


    public int height = -1;
    public int width = -1;
    public int spacing; //未选中时的背景资源


    public int orientation = LinearLayout.HORIZONTAL; //方向，默认是 适应 水平
    public int gravity = Gravity.CENTER;//默认居中

    public int margin = -1;

    //指示器有对应的资源
    public int animatorRes = AnimatorRes.scale_with_alpha;
    public int animatorReverseRes = 0;
    public int drawableRes = DrawableIds.white_radius;

}
