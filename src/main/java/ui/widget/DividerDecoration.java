/*
 * Holds divider settings: which of the four edges get a line, a margin for each edge, the line
 * color and a Paint. applyAttributes fills the fields from XML and keeps each field's current
 * value when its attribute is absent. It then builds the Paint from the final color, and paint
 * stays null until that call.
 */
package ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.log.ColorIds;
import app.log.DimenRes;
import app.log.Styleable;

import c.A.N;

/**
 * 分割线的绘制配置
 */

public class DividerDecoration {
    /**
     * -1 means no color was given; -1 is also the ARGB value of opaque white.
     */
    public int lineColor = -1;
    public boolean drawTopLine = false;
    public boolean drawBottomLine = true;
    public boolean drawLeftLine = false;
    public boolean drawRightLine = false;
    public Paint paint = null;
    /**
     * Each margin stays -1 unless its attribute is set.
     */
    public int lineLeftMargin = -1;
    public int lineTopMargin = -1;
    public int lineRightMargin = -1;
    public int lineBottomMargin = -1;




    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    public void applyAttributes(Context context,AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.DrawLineWidget);
            // A color that resolves to -1 (opaque white, 0xFFFFFFFF) cannot be told apart from an
            // absent one, so the divider color below replaces it too.
            lineColor = typedArray.getColor(Styleable.DrawLineWidget_dlw_lineColor, -1);
            drawTopLine = typedArray.getBoolean(Styleable.DrawLineWidget_drawTopLine, drawTopLine);// 划出上边线
            drawBottomLine = typedArray.getBoolean(Styleable.DrawLineWidget_drawBottomLine, drawBottomLine);
            drawLeftLine = typedArray.getBoolean(Styleable.DrawLineWidget_drawLeftLine, drawLeftLine);
            drawRightLine = typedArray.getBoolean(Styleable.DrawLineWidget_drawRightLine, drawRightLine);
            lineLeftMargin = typedArray.getDimensionPixelSize(Styleable.DrawLineWidget_lineLeftMargin, lineLeftMargin);
            lineTopMargin = typedArray.getDimensionPixelSize(Styleable.DrawLineWidget_lineTopMargin, lineTopMargin);
            lineRightMargin = typedArray.getDimensionPixelSize(Styleable.DrawLineWidget_lineRightMargin, lineRightMargin);
            lineBottomMargin = typedArray.getDimensionPixelSize(Styleable.DrawLineWidget_lineBottomMargin, lineBottomMargin);
            //默认使用分割线的颜色
            if (lineColor == -1)
                lineColor = context.getResources().getColor(ColorIds.application_divider);
            typedArray.recycle();
        }
        //初始化画笔
        paint = new Paint();
        // The paint is rebuilt on every call, even with null attrs. In that case it takes whatever
        // lineColor holds, which is -1 by default.
        paint.setStrokeWidth(N.b(DimenRes.divider_line_height));
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
    }



}
