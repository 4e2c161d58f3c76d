/*
 * Animates an enlarged image view back onto a target rectangle. exitTransition computes start and
 * end values into a TransitionState, then runs four 300 ms animators together on one decelerating
 * curve: they move and scale the view, fade the container's background color and alpha, and shrink
 * the container's clip bounds through ClipBoundsUpdateListener. ExitAnimatorListener relays the
 * set's start and end to the TransitionCallback. setReady(true) must come first; otherwise a
 * registered callback is told the transition ended and nothing animates.
 */
package image.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galravan.imagebroswer.view.SlideImageLayout;
import com.galravan.mdlog.MDLog;

/**
 * 退出过场动画
 *
 */
public class ImageExitTransition {

    /**
     * Shared property instance through which colorAnimator drives the container's background
     * color; reading a background that is not a plain color yields 0.
     */
    public static final Property<View, Integer> BACKGROUND_COLOR = new BackgroundColorProperty(
            java.lang.Integer.class, "background_color");
    public boolean ready;
    public TransitionCallback callback;

    public ImageExitTransition() {

    }

    /**
     * Static accessor used by ExitAnimatorListener; it reads the field on each call, so it returns
     * the current callback, possibly null.
     */
    public static TransitionCallback getCallback(ImageExitTransition transition) {
        return transition.callback;
    }

    public void setCallback(TransitionCallback callback) {
        this.callback = callback;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }


    /**
     * 过场动画：从大图退出，回到原始图片的位置
     *
     * @param layout      滑动容器
     * @param view        当前显示的图片View
     * @param rect        原始图片的框大小
     * @param imageWidth  图片宽度
     * @param imageHeight 图片高度
     */
    public void exitTransition(SlideImageLayout layout, View view, Rect rect, int imageWidth, int imageHeight) {

        MDLog.e("ImageLoader", "exitTransition", null);
        // With a callback present, being not ready or missing the layout, view or rect ends the
        // transition immediately through onTransitionEnd instead of animating.
        if (callback != null && (!ready || layout == null ||
                view == null || rect == null)) {
            callback.onTransitionEnd();
            return;
        }
        TransitionState state = new TransitionState(null);   //初始化状态类（属性获动画的值等）
        float scaleX = view.getScaleX();   //当前图片的缩放
        float scaleY = view.getScaleY();
        float viewWidth = view.getWidth();   //当前view的大小宽高
        float viewHeight = view.getHeight();
        int targetWidth = rect.width();   //修改到目的后的大小宽高
        int targetHeight = rect.height();
        float fitWidth = (float) imageWidth;     //图片的大小
        float fitHeight = (float) imageHeight;
        float widthRatio = viewWidth / fitWidth;    //view相对于图片的比例
        float fitRatio = viewHeight / fitHeight;

        float endScale;
        try {
            fitRatio = Math.min(widthRatio, fitRatio);  //当前view的宽高哪个最小，相对于图片来说
            fitWidth = fitRatio * fitWidth;     //view缩放后的大小
            fitHeight = fitRatio * fitHeight;

            // Compares targetHeight/fitHeight with targetWidth/fitWidth without dividing and keeps
            // the larger, so the fitted image ends up covering the target on both axes while the
            // clip trims the excess. Example: a 1080x1920 view fits a 1000x500 image at ratio
            // 1.08, giving 1080x540; for a 200x150 target, 150*1080 exceeds 540*200, so endScale
            // is 150/540, about 0.28.
            if (targetHeight * fitWidth > fitHeight * targetWidth) {     //决定最终缩放比例
                endScale = (float) targetHeight / fitHeight;
            } else {
                endScale = (float) targetWidth / fitWidth;
            }
        } catch (Exception exception) {
            MDLog.printErrStackTrace("ImageLoader", exception);
            endScale = 1.0F;
        }


        // The smaller of the current scales is used for both axes, so the animation starts uniform
        // even if the view was scaled unevenly.
        state.startScale = Math.min(scaleX, scaleY);  //最小缩放
        state.endScale = endScale;
        int location[] = new int[2];
        view.getLocationOnScreen(location);   //拿到view在屏幕左上角的x.y  点，用来后续计算平移的距离
        state.startTranslateX = 0.0F;
        // Moves the scaled view's center onto the target's center. Example: target left 100 and
        // width 200 give a center of 200; with the view at screen x 0, width 1080 and scale 1, its
        // center is 540, so endTranslateX is -340.
        state.endTranslateX = 0.5F * (float) targetWidth + rect.left - ((float) location[0] + 0.5F * (viewWidth * scaleX));  //飞回去最终平移到，到中点偏移量
        state.startTranslateY = 0.0F;
        state.endTranslateY = 0.5F * (float) targetHeight + rect.top - ((float) location[1] + 0.5F * (viewHeight * scaleY));
        Drawable background = layout.getBackground();
        if (background instanceof ColorDrawable) {
            state.startColor = ((ColorDrawable) background).getColor();
        } else {
            state.startColor = 0xff171b19;
        }
        // The default start color and the end color share the same RGB and differ only in alpha,
        // so the background fades from opaque to transparent.
        state.endColor = 0x171b19;
        // location is reused for the container's screen position, so the bounds below are relative
        // to the layout.
        layout.getLocationOnScreen(location);
        state.startBounds = new Rect();
        // Scaling about the center shifts each edge inward by half the size times (1 - scale); for
        // left 0, width 1080 and scaleX 0.8, the visible left edge is 108 before the container
        // offset is subtracted.
        state.startBounds.left = (int) (view.getLeft() + (0.5F * viewWidth) * (1.0F - scaleX)) - location[0];    //缩放后图片相对容器的位置
        state.startBounds.top = (int) (view.getTop() + (0.5F * viewHeight) * (1.0F - scaleY)) - location[1];
        state.startBounds.right = (int) ((float) state.startBounds.left + viewWidth * scaleX);
        state.startBounds.bottom = (int) ((float) state.startBounds.top + viewHeight * scaleY);
        state.endBounds = new Rect();
        state.endBounds.left = rect.left - location[0];     //要飞回去得点
        state.endBounds.top = rect.top - location[1];
        state.endBounds.right = rect.right - location[0];
        state.endBounds.bottom = rect.bottom - location[1];
        DecelerateInterpolator interpolator = new DecelerateInterpolator();    //减速插值器

        //动画集合
        ObjectAnimator transformAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, state.startTranslateX, state.endTranslateX),  //移动x
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, state.startTranslateY, state.endTranslateY),        //移动y
                PropertyValuesHolder.ofFloat(View.SCALE_X,       //缩放x
                        TransitionState.getStartScale(state),  //从初始大小
                        TransitionState.getEndScale(state)),   //到最终大小
                PropertyValuesHolder.ofFloat(View.SCALE_Y,       //缩放y
                        TransitionState.getStartScale(state),
                        TransitionState.getEndScale(state)));
        transformAnimator.setInterpolator(interpolator);
        transformAnimator.setDuration(300L);  //0.3秒完成平移动画
        ObjectAnimator colorAnimator = ObjectAnimator.ofInt(layout, BACKGROUND_COLOR, new int[]{  //背景颜色渐变动画
                state.startColor, state.endColor
        });
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setInterpolator(interpolator);
        colorAnimator.setDuration(300L);
        // Each edge's total travel; ClipBoundsUpdateListener adds the animated fraction of these
        // to startBounds on every frame.
        int deltaLeft = state.endBounds.left - state.startBounds.left;     //裁剪区域四边的移动距离
        int deltaTop = state.endBounds.top - state.startBounds.top;
        int deltaRight = state.endBounds.right - state.startBounds.right;
        int deltaBottom = state.endBounds.bottom - state.startBounds.bottom;
        Rect clipBounds = new Rect();
        ValueAnimator clipAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        clipAnimator.setInterpolator(interpolator);
        clipAnimator.setDuration(300L);
        location = new int[2];
        layout.getLocationOnScreen(location);
        clipAnimator.addUpdateListener(new ClipBoundsUpdateListener(this, clipBounds, state, deltaLeft, location, deltaTop, deltaRight, deltaBottom, layout));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(layout, "alpha", new float[]{1.0F, 0.1F
        });
        alphaAnimator.setInterpolator(interpolator);
        alphaAnimator.setDuration(300L);
        AnimatorSet animatorSet = new AnimatorSet();   //开始动画启动
        // All four animators start together and, with equal 300 ms durations and one interpolator,
        // finish together, at which point the listener reports the end.
        animatorSet.play(transformAnimator).with(colorAnimator).with(clipAnimator).with(alphaAnimator);
        animatorSet.addListener(new ExitAnimatorListener(this));
        animatorSet.start();
    }

    public static interface TransitionCallback {
        public abstract void onTransitionEnd();

        public abstract void onTransitionStart(Animator animator);
    }

    /**
     * Plain holder of start and end values computed once per exitTransition call; the constructor
     * argument is ignored.
     */
    static class TransitionState {

        public TransitionState(EmptyAnimatorListener listener) {
        }

        public static float getEndScale(TransitionState state) {
            return state.endScale;
        }

        public static float getStartScale(TransitionState state) {
            return state.startScale;
        }

        public Rect endBounds;
        public float endScale;
        public float endTranslateX;
        public float endTranslateY;
        public int endColor;
        public Rect startBounds;
        public float startScale;
        public float startTranslateX;
        public float startTranslateY;
        public int startColor;
    }

}
