/*
 * Drives a downward drag-to-dismiss of the layout's first child through ViewDragHelper.
 * tryCaptureView admits only a downward, mostly vertical drag, and only when the layout's slide
 * callback allows it. onViewPositionChanged fades the background and shrinks the child as it
 * moves, and onViewReleased either closes it or settles it back to the top. Positions are returned
 * unclamped, so the child follows the finger freely.
 */
package image.transition;

import android.graphics.Color;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.galravan.imagebroswer.view.SlideImageLayout;

public class SlideCallback extends ViewDragHelper.Callback {

    public final SlideImageLayout layout;

    public SlideCallback(SlideImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onViewReleased(View view, float xVelocity, float yVelocity) {
        int height = view.getHeight();
        // Closes when the child is dragged past a sixth of its height or flung down faster than
        // 900 px per second; for a height of 1800 that means top above 300. Otherwise the child
        // settles back to 0,0.
        if (view.getTop() > height / 6 || yVelocity > 900F) {//关闭
            SlideImageLayout.setSettling(layout, true);
            if (SlideImageLayout.getSlideCallback(layout) != null) {
                SlideImageLayout.getSlideCallback(layout).onSlideEnd();  //关闭动画
            }
            // The helper animates the child off the bottom only when transitions are not
            // supported; postInvalidate requests a redraw so the settle can proceed.
            if (!SlideImageLayout.isSupportTransition(layout) && SlideImageLayout.getDragHelper(layout).settleCapturedViewAt(0, height)) {
                //不支持过场动画，采用这种动画
                layout.postInvalidate();
            }
        }
        //滑动回来
        else if (SlideImageLayout.getDragHelper(layout).settleCapturedViewAt(0, 0)) {
            layout.postInvalidate();
        }
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {   //滑动拦截
        /* 必须满足以下客观条件，才拦截
        * 1- 必须允许滑动
        * 2- 向下竖直滑动
        * 3- 被拖动的是第一个子View
        * 4- 拖拽状态不为2
        * */
        int dx = SlideImageLayout.getLastX(layout) - SlideImageLayout.getDownX(layout);   //滑动x偏移量
        int dy = SlideImageLayout.getLastY(layout) - SlideImageLayout.getDownY(layout);    //滑动y偏移量
        boolean canSlide;  //是否截拦
        boolean vertical;

        //1- 必须允许滑动
        if (SlideImageLayout.getSlideCallback(layout) != null && SlideImageLayout.getSlideCallback(layout).isSlideable()) {
            canSlide = true;
        } else {
            canSlide = false;
        }

        //2- 向下竖直滑动
        if (dy > 0 && Math.abs(dy) > Math.abs(dx)) {
            vertical = true;
        } else {
            vertical = false;
        }
        //3- 被拖动的是第一个子View   4- 拖拽状态不为2
        if (canSlide && vertical && layout.indexOfChild(view) == 0 && SlideImageLayout.getDragHelper(layout).getViewDragState() != 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int clampViewPositionVertical(View view, int position, int delta) {
        return position;
    }

    @Override
    public int clampViewPositionHorizontal(View view, int position, int delta) {
        return position;
    }

    @Override
    public int getViewVerticalDragRange(View view) {
        return view.getHeight();
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {   //背景
        // Example: top 300 of height 1200 gives fraction 0.25, background alpha (1 - 0.5)*255,
        // truncated to 127, and scale 0.75. The scale stops at 0.4 once the fraction reaches 0.6.
        float fraction = (float) top / (float) view.getHeight();
        float alphaFraction = 2F * fraction;
        if (alphaFraction < 0.0F) {
            alphaFraction = 0.0F;
        }
        if (alphaFraction > 1.0F) {
            alphaFraction = 1.0F;
        }

        layout.setBackgroundColor(Color.argb((int) ((1.0F - alphaFraction) * 255.0F), 23, 27, 25)); //渐变动画

        if (SlideImageLayout.getSlideCallback(layout) != null) {
            SlideImageLayout.getSlideCallback(layout).onSlide(fraction);
        }
        // The slide callback receives the raw fraction, which is negative when the child is
        // dragged above its start; only the scale uses the clamped value.
        if (fraction < 0.0F) {
            fraction = 0.0F;
        }
        float scale = 1.0F - (fraction > 0.6F ? 0.6F : fraction);
        view.setScaleX(scale); //按下滑比例缩小，最多缩小到0.4
        view.setScaleY(scale);
    }



}
