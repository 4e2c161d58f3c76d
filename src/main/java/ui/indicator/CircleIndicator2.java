/*
 * Shows a row or column of dot views that marks one selected position among count positions.
 * Construction reads XML attributes into an IndicatorConfig. applyConfig turns that config into
 * pixel sizes, two zero-duration animators, selected and unselected background resources,
 * orientation and gravity. updateIndicators then adds or removes child dots to match count and
 * styles each one. applyConfig must run before updateIndicators or addDot, because both read the
 * animators and sizes it sets; every constructor runs it through init.
 */
package ui.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import app.log.AnimatorRes;
import app.log.DrawableIds;
import app.log.Styleable;

public class CircleIndicator2 extends LinearLayout {

    //----- 动画--- 这两个动画只是经过一次的动画
    public Animator selectedAnimator;
    /**
     * Both animators stay null until applyConfig assigns them, and updateIndicators calls
     * isRunning on them first thing.
     */
    public Animator unselectedAnimator;



    //绘制的画面
    public int indicatorMargin = -1;

    /**
     * These hold -1 until applyConfig replaces any negative configured value with the 5dp default
     * in pixels.
     */
    public int indicatorWidth = -1;
    public int indicatorHeight = -1;

    /**
     * Resource ids that updateIndicators applies as dot backgrounds; applyConfig sets them.
     */
    public int selectedDrawableRes;
    public int unselectedDrawableRes;



    public CircleIndicator2(Context context) {
        super(context);
        init(context, null);
    }

    public CircleIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    public CircleIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The attributes are still read by init with obtainStyledAttributes(attrs, styleable) alone,
     * so defStyleAttr and defStyleRes go only to the superclass.
     */
    @TargetApi(21)
    public CircleIndicator2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    public final void init(Context context,AttributeSet attrs) {
        //加载 对应的属性
        IndicatorConfig config = new IndicatorConfig();

        // Without attrs, the IndicatorConfig field defaults are used unchanged.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleable.BaseCircleIndicator);
            // A missing dimension yields -1, which applyConfig swaps for the 5dp default.
            config.width = a.getDimensionPixelSize(Styleable.BaseCircleIndicator_ci_width, -1);
            config.height = a.getDimensionPixelSize(Styleable.BaseCircleIndicator_ci_height, -1);
            config.margin = a.getDimensionPixelSize(Styleable.BaseCircleIndicator_ci_margin, -1);

            config.animatorRes = a.getResourceId(Styleable.BaseCircleIndicator_ci_animator, AnimatorRes.scale_with_alpha);
            config.animatorReverseRes = a.getResourceId(Styleable.BaseCircleIndicator_ci_animator_reverse, 0);
            config.drawableRes = a.getResourceId(Styleable.BaseCircleIndicator_ci_drawable, DrawableIds.white_radius);
            // Must follow the drawableRes read: an absent unselected drawable defaults to the
            // selected one just read.
            config.spacing = a.getResourceId(Styleable.BaseCircleIndicator_ci_drawable_unselected, config.drawableRes);
            // Both are -1 when absent; applyConfig maps anything but VERTICAL to HORIZONTAL and a
            // negative gravity to CENTER.
            config.orientation = a.getInt(Styleable.BaseCircleIndicator_ci_orientation, -1);
            config.gravity = a.getInt(Styleable.BaseCircleIndicator_ci_gravity, -1);

            // The TypedArray goes back to the system pool and must not be read after this.
            a.recycle();
        }

        applyConfig(config);


        //预览模式下显示示例指示器
        if (isInEditMode()) {
            updateIndicators(3,1);
        }

    }

    /**
     * 设置配置
     */
    public void applyConfig(IndicatorConfig config) {
        //尺寸
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 5dp converted to pixels and rounded to nearest: at density 2.0 this is 10 + 0.5, giving
        // 10; at density 1.5 it is 7.5 + 0.5, giving 8.
        int defaultSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, metrics) + 0.5f);

        this.indicatorWidth = (config.width < 0) ? defaultSize : config.width;
        this.indicatorHeight = (config.height < 0) ? defaultSize : config.height;
        this.indicatorMargin = (config.margin < 0) ? defaultSize : config.margin;

        //动画
        createSelectedAnimator(config);
        selectedAnimator = createSelectedAnimator(config);
        // Zero duration lets the start/end pair in updateIndicators jump straight to the final
        // frame.
        selectedAnimator.setDuration(0);
        createUnselectedAnimator(config);
        unselectedAnimator = createUnselectedAnimator(config);
        unselectedAnimator.setDuration(0);

        //背景
        selectedDrawableRes = config.drawableRes  == 0?DrawableIds.white_radius:config.drawableRes ;
        // A spacing of 0 falls back to config.drawableRes as given, without the white_radius
        // substitution made for the selected drawable.
        unselectedDrawableRes = config.spacing == 0? config.drawableRes: config.spacing;

        //orientation  排列 水平和垂直排列的区别在于 ，创建的view的会不一样
        setOrientation(config.orientation == VERTICAL ? VERTICAL : HORIZONTAL);


        //gravity   默认居中
        setGravity(config.gravity < 0 ? Gravity.CENTER : config.gravity);


    }

    public void setIndicatorCreatedListener(IndicatorCreatedListener listener) {

    }

    public interface IndicatorCreatedListener {
    }

    /**
     * 做一到 动画的反转效果
     */
    protected class ReverseInterpolator implements Interpolator {

        public ReverseInterpolator() {
        }

        @Override
        public float getInterpolation(float value) {
            // Plays the wrapped animator backward: input 0 gives 1, 0.25 gives 0.75, 1 gives 0.
            return Math.abs(1.0f - value);
        }
    }

    public Animator createSelectedAnimator(IndicatorConfig config) {
        return AnimatorInflater.loadAnimator(getContext(),config.animatorRes);
    }

    public Animator createUnselectedAnimator(IndicatorConfig config) {
        Animator animator;

        // With no reverse resource, the selected animator resource is loaded again and driven
        // through ReverseInterpolator. An unselected dot therefore gets the selected animation
        // played backward.
        if (config.animatorReverseRes == 0) {
            animator = AnimatorInflater.loadAnimator(getContext(),config.animatorRes);
            animator.setInterpolator(new ReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(),config.animatorReverseRes);
        }
        return animator;
    }



    public void updateIndicators(int count,int selected) {
        //如果动画在执行的时候取消 会立即执行完毕

        if (selectedAnimator.isRunning()) {
            // end() pushes a running animator to its final values before cancel(), so no dot is
            // left at an intermediate frame.
            selectedAnimator.end();
            selectedAnimator.cancel();
        }

        if (unselectedAnimator.isRunning()) {
            unselectedAnimator.end();
            unselectedAnimator.cancel();
        }

        int indicatorSize = getChildCount();
        if (count < indicatorSize) {
            // Extra dots are removed from the end: with 5 children and count 3, removeViews(3, 2)
            // drops indices 3 and 4.
            removeViews(count,(indicatorSize - count));
        } else if (count > indicatorSize) {

            int addCount = count - indicatorSize;

            // Read once so that every new dot gets its margins on the axis the layout currently
            // uses.
            int orientation = getOrientation();


            for (int j = 0; j < addCount; j++) {
                addDot(orientation);//添加
            }
        }


        View currentIndicator;
        // Only the first count children are styled. A selected index outside 0..count-1 leaves
        // every dot unselected.
        for (int i = 0 ; i < count; i ++) {
            currentIndicator = getChildAt(i);

            if (selected == i) {
                //被选中的
                currentIndicator.setBackgroundResource(selectedDrawableRes);
                // One shared animator is retargeted to each dot in turn. Calling start and then
                // end at once applies its final state immediately, so it can serve every dot.
                selectedAnimator.setTarget(currentIndicator);
                //执行动画
                selectedAnimator.start();
                selectedAnimator.end();
            } else {
                //未被选中的
                currentIndicator.setBackgroundResource(unselectedDrawableRes);
                unselectedAnimator.setTarget(currentIndicator);
                unselectedAnimator.start();
                unselectedAnimator.end();
            }

        }
    }

    /**
     * Each dot is a bare View sized indicatorWidth by indicatorHeight. Margins go on both sides
     * along the layout axis, so adjacent dots sit 2 × indicatorMargin apart, for example 20px for
     * a 10px margin.
     */
    public void addDot(int orientation) {
        View indicator = new View(getContext());

        LinearLayout.LayoutParams layoutParams = generateDefaultLayoutParams();

        layoutParams.width = indicatorWidth;
        layoutParams.height = indicatorHeight;

        if (orientation == HORIZONTAL) {
            layoutParams.leftMargin = indicatorMargin ;
            layoutParams.rightMargin = indicatorMargin;
        } else {
            layoutParams.topMargin = indicatorMargin;
            layoutParams.bottomMargin = indicatorMargin;
        }
        //添加进去
        this.addView(indicator,layoutParams);
    }
}
