/*
 * Lets the user long-press a registered view, drag it and reorder it among the others. Each
 * CellWrapper pairs a view with a slot rect. On every touch event SwapHelper checks the dragged
 * view's center against the other slots, trades slots on a hit and has AnimatedMover slide the
 * displaced view into its new slot. A 400 ms message to LongPressHandler starts the drag, and
 * release animates the view into its slot, after which AnimationEndAction clears the drag state.
 */
package app.dragsort

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import c.A.N
import androidx.core.view.ViewCompat

open class DragSortTouchListener : View.OnTouchListener {
    /**
     * Set to the touched view at the start of each onTouch; findMovingCell throws if it runs
     * before the first touch.
     */
    private lateinit var movingView: View
    var downX: Float = 0f
    var downY: Float = 0f
    private val cells = mutableListOf<CellWrapper>()
    private val swapHelper: SwapHelper
    var originalElevation: Float = 0f
    var onSwapListener: ((View?, View?) -> Unit)? = null
    var onDragEnd: ((View?) -> Unit)? = null
    var hasLongPressed: Boolean = false
    var isDragging: Boolean = false
    private val longPressHandler: LongPressHandler
    private var movePolicy: MovePolicy

    /**
     * movePolicy must exist before SwapHelper, which keeps it; the no-argument Handler binds to
     * the creating thread's Looper.
     */
    init {
        movePolicy = AnimatedMover()
        swapHelper = SwapHelper(this, movePolicy)
        longPressHandler = LongPressHandler()
    }

    /**
     * The view's current bounds in its parent become its slot, so adding it before layout gives an
     * empty slot.
     */
    open fun addCell(view: View) {
        val cell = CellWrapper()
        cell.cellView = view
        view.getHitRect(cell.targetRect)
        cells.add(cell)
        view.setOnTouchListener(this)
    }

    /**
     * Throws when the touched view was never added, so every view using this listener must be in
     * cells.
     */
    fun findMovingCell(): CellWrapper {
        for (cell in cells) {
            if (cell.cellView == movingView) {
                return cell
            }
        }
        throw RuntimeException("没有找到cell view")
    }

    open fun clearCells() {
        for (cell in cells) {
            cell.cellView?.setOnTouchListener(null)
        }
        cells.clear()
    }

    fun setChildrenEnabled(group: ViewGroup, isEnabled: Boolean) {
        for (i in 0 until group.childCount) {
            val childView = group.getChildAt(i)
            childView?.isEnabled = isEnabled
        }
    }

    fun createCell(view: View): CellWrapper {
        val cell = CellWrapper()
        cell.cellView = view
        view.getHitRect(cell.targetRect)
        return cell
    }

    /**
     * Returning true for every action keeps the view's own touch handling from running, so clicks
     * come only from performClick below.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        movingView = v
        swapHelper.swap()
        when (event.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                longPressHandler.removeMessages(1)
                // The released view animates from where the finger left it into its slot, possibly
                // one gained by swapping.
                val movingCell = findMovingCell()
                (movePolicy as AnimatedMover).animateTo(movingCell, AnimationEndAction(this, v, movingCell))
                if (event.action == MotionEvent.ACTION_UP) {
                    val dx = event.x - downX
                    val dy = event.y - downY
                    // With a slop of 8, a 5 px drift still clicks and an 8 px one does not.
                    if (ViewConfiguration.get(v.context).scaledTouchSlop > Math.abs(dx) && ViewConfiguration.get(v.context).scaledTouchSlop > Math.abs(dy) && !hasLongPressed) {
                        v.performClick()
                    }
                }
                v.parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_DOWN -> {
                originalElevation = ViewCompat.getElevation(v)
                downX = event.x
                downY = event.y
                val message = Message.obtain()
                message.what = 1
                message.obj = v
                hasLongPressed = false
                // Dragging starts if the finger stays down for 400 ms
                longPressHandler.sendMessageDelayed(message, 400)
            }
            MotionEvent.ACTION_MOVE -> {
                if (downX == 0f && downY == 0f) {
                    downX = event.x
                    downY = event.y
                }
                // Coordinates are local to the view, and the view moves by the delta, so each move
                // applies only the new step: down at x = 50, finger 10 px right gives a 10 px
                // shift, and that spot then reads x = 50 again.
                val dx = event.x - downX
                val dy = event.y - downY
                val x = event.x
                val y = event.y
                // With a slop of 8 and a 100 px wide view, x from -8 to 107 keeps the long press
                // pending and x = 108 cancels it.
                val config = ViewConfiguration.get(v.context)
                // Leaving the view (plus touch slop) cancels the pending long press
                if (!(x >= -config.scaledTouchSlop && y >= -config.scaledTouchSlop
                        && x < v.right - v.left + config.scaledTouchSlop
                        && y < v.bottom - v.top + config.scaledTouchSlop)) {
                    longPressHandler.removeMessages(1)
                }
                if (isDragging) {
                    movingView.offsetLeftAndRight(dx.toInt())
                    movingView.offsetTopAndBottom(dy.toInt())
                    return true
                }
            }
        }
        return true
    }

    inner class LongPressHandler() : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Vibrate and raise the touched view to show that dragging has started
            val vibrator = (msg?.obj as View).context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(100)
            ViewCompat.setElevation(msg?.obj as View, ViewCompat.getElevation(msg?.obj as View) + N.a(5f))
            // Moves now shift the view; the parent may no longer intercept, and a ViewGroup's
            // children stay disabled until AnimationEndAction re-enables them.
            isDragging = true
            hasLongPressed = true
            (msg?.obj as View).parent.requestDisallowInterceptTouchEvent(true)
            if (msg?.obj is ViewGroup) {
                setChildrenEnabled(msg?.obj as ViewGroup, false)
            }
        }
    }

    private inner class SwapHelper(val wrapperStore: DragSortTouchListener, val movePolicy: MovePolicy,
                                   val overlapChecker: OverlapPolicy = OverlapChecker()) {

        // Swaps target slots with every cell whose target contains the dragged cell's center
        fun swap() {
            for (cell in wrapperStore.cells) {
                if (wrapperStore.findMovingCell() == cell) {
                    continue
                }
                // Example: A with slot (0,0,100,100) dragged until its center is (150,50), over
                // B's slot (100,0,200,100), takes that slot, and B slides to (0,0,100,100); A
                // settles only on release.
                if ((overlapChecker as OverlapChecker).overlaps(wrapperStore.findMovingCell(), cell)) {
                    val movingCell = wrapperStore.findMovingCell()
                    val originalTarget = movingCell.targetRect
                    movingCell.targetRect = cell.targetRect
                    cell.targetRect = originalTarget
                    onSwapListener?.invoke(movingCell.cellView, cell.cellView)
                    (movePolicy as AnimatedMover).animateTo(cell, null)
                }
            }
        }
    }

    interface MovePolicy

    class AnimatedMover : MovePolicy {

        var tempRect: Rect = Rect()

        /**
         * The anticipate-overshoot interpolator takes the value below 0 and above 1 before it ends
         * at 1, so the view backs up and overshoots its slot; onEnd receives every value.
         */
        fun animateTo(one: CellWrapper, onEnd: ((Float) -> Unit)?) {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 300
            animator.interpolator = AnticipateOvershootInterpolator(1f)
            one.cellView!!.getHitRect(one.curRange)
            val rect = one.curRange
            animator.addUpdateListener(RectAnimatorListener(this, rect, one, onEnd))
            animator.start()
        }

        /**
         * Not clamped: lerp(0, 100, 1.1) = 110, which lets the view pass its slot.
         */
        fun lerp(start: Float, end: Float, percent: Float): Float {
            return start + percent * (end - start)

        }

    }

    interface OverlapPolicy

    class OverlapChecker : OverlapPolicy {
        /**
         * Tests the other cell's slot, not its position; Rect.contains is half-open, so against
         * slot (100,0,200,100) a center at (199,50) hits and (200,50) misses.
         */
        fun overlaps(moving: CellWrapper, two: CellWrapper): Boolean {
            moving.cellView!!.getHitRect(moving.curRange)
            val currentPosition = moving.curRange
            val targetRect = two.targetRect
            val centerX = currentPosition.centerX()
            val centerY = currentPosition.centerY()
            return targetRect.contains(centerX, centerY)
        }
    }

    /**
     * targetRect is the slot traded in swaps; curRange holds the view's latest hit rect and is
     * where its animation starts.
     */
    class CellWrapper {
        var cellView: View? = null
        var targetRect: Rect = Rect()
        var curRange: Rect = Rect()

        override fun toString(): String {
            return "CellWrapper{cellView=$cellView, target=$targetRect, curRange=$curRange}"
        }
    }
}
