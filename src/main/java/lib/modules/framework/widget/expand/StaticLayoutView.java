/*
 * setLayout shows the text as given until the next measure, when onMeasure replaces displayLayout
 * with what the subclass's createCollapsedLayout returns; drawing and touch handling use that
 * layout. The view hands itself in as the listener, so a click on the expand label reaches the
 * subclass's expand through onExpandClick. Padding is added around the layout when measuring, and
 * onDraw and onTouchEvent shift by it the same way.
 */
package lib.modules.framework.widget.expand;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lib.modules.framework.widget.OnExpandClickListener;

/**
 * View that draws a prepared StaticLayout. Each measure asks createCollapsedLayout for the layout
 * to show at the view's width and line limit (negative: no limit); a tap on a ClickableSpan in the
 * shown text runs that span, and the expand label of collapsed text calls expand().
 */
public abstract class StaticLayoutView extends View implements OnExpandClickListener {
    /** The full text as set. */
    public StaticLayout textLayout;
    /** What is drawn: the full text, or a collapsed form of it. */
    public StaticLayout displayLayout;
    /**
     * -1 is handed to createCollapsedLayout unchanged; setMaxLines re-measures so a new limit
     * takes effect.
     */
    public int maxLines = -1;

    public StaticLayoutView(Context context) {
        super(context);
    }

    public StaticLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StaticLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract StaticLayout createCollapsedLayout(int availableWidth, int maxLines, StaticLayout textLayout, OnExpandClickListener listener);

    /** Shows the whole text. */
    public abstract void expand();

    @Override
    public void onExpandClick() {
        expand();
    }

    public void setLayout(StaticLayout layout) {
        textLayout = layout;
        displayLayout = layout;
        requestLayout();
        invalidate();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
        invalidate();
    }

    public int getMaxLines() {
        return maxLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // With no text the view is only as big as its padding, and clearing displayLayout makes
        // onDraw and onTouchEvent do nothing.
        if (textLayout == null) {
            displayLayout = null;
            setMeasuredDimension(resolveSize(horizontalPadding, widthMeasureSpec), resolveSize(verticalPadding, heightMeasureSpec));
            return;
        }
        // An unbounded width falls back to the width the text was laid out at; otherwise an
        // EXACTLY 300 spec with 16 padding on each side gives 268, and max keeps it from going
        // below 0.
        int availableWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? textLayout.getWidth() : MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding;
        displayLayout = createCollapsedLayout(Math.max(availableWidth, 0), maxLines, textLayout, this);
        // resolveSize lets an exact spec win and caps the size at an AT_MOST limit, so the view
        // can end up smaller than the layout.
        setMeasuredDimension(resolveSize(displayLayout.getWidth() + horizontalPadding, widthMeasureSpec),
                resolveSize(displayLayout.getHeight() + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (displayLayout == null) {
            return;
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        displayLayout.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (displayLayout != null && displayLayout.getText() instanceof Spanned
                && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)) {
            // Touch points are moved into layout coordinates by taking off the padding, matching
            // the translate in onDraw.
            int line = displayLayout.getLineForVertical((int) event.getY() - getPaddingTop());
            int offset = displayLayout.getOffsetForHorizontal(line, event.getX() - getPaddingLeft());
            ClickableSpan[] spans = ((Spanned) displayLayout.getText()).getSpans(offset, offset, ClickableSpan.class);
            if (spans.length > 0) {
                // ACTION_DOWN over a span returns true so the view keeps the gesture and gets the
                // ACTION_UP; only the UP runs the first span found.
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(this);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
