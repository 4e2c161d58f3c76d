/*
 * Draws a view's content into an offscreen layer and then erases it outside a path-shaped region.
 * setPath copies the shape into clipPath and outlinePath. draw can first clear the outline area on
 * the target canvas, then lets a ContentDrawer paint into the layer, stamps maskPaint with
 * clipPath and merges the layer back. The constructor and setPath branch on Android P in matching
 * ways.
 */
package app.chat.binder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

// 圆角裁剪工具类
public final class RoundedClipHelper
{
    public final Path clipPath   = new Path();
    public final Path outlinePath = new Path();
    public final Paint maskPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    public interface ContentDrawer
    {
        void drawContent(Canvas canvas);
    }
    
    // 构造函数中初始化画笔
    public RoundedClipHelper()
    {
        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        
        // On P and later, CLEAR over clipPath, whose fill setPath inverts, erases outside the
        // shape; earlier releases use DST_IN with the normal fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        else
        {
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
    
    /**
     * Checks direct children. With exactly one child and recursive true it checks one level
     * deeper, and only once, since the nested call passes false.
     */
    public static boolean hasSurfaceView(ViewGroup target, boolean recursive)
    {
        // 检查 SurfaceView 的特殊处理
        final int childCount = target.getChildCount();
        for (int i = 0; i < childCount; ++i)
        {
            if (target.getChildAt(i) instanceof SurfaceView)
            {
                return true;
            }
        }
        if (childCount == 1 && recursive)
        {
            View child = target.getChildAt(0);
            if (child instanceof ViewGroup)
            {
                return hasSurfaceView((ViewGroup) child, false);
            }
        }
        
        return false;
    }
    
    public void setPath(Path path)
    {
        clipPath.set(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }
        
        outlinePath.set(path);
    }
    
    // 绘制方法
    public void draw(Canvas canvas,
                     ContentDrawer contentDrawer,
                     boolean isDrawing)
    {
        if (isDrawing)
        {
            canvas.drawPath(outlinePath, outlinePaint);
        }
        
        // The layer keeps the mask from erasing what was already on the canvas; the mask must
        // follow the content and precede the restore.
        int count = canvas.saveLayer(
            0, 0, canvas.getWidth(), canvas.getHeight(),
            null, Canvas.ALL_SAVE_FLAG);
        
        if (contentDrawer != null)
        {
            contentDrawer.drawContent(canvas);
        }
        
        // 使用 clipPath 进行最终绘制
        canvas.drawPath(clipPath, maskPaint);
        
        canvas.restoreToCount(count);
    }
}
