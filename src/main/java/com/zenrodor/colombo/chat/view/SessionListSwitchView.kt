/*
 * Holds a session list and a say-hi panel, and uses a ViewDragHelper to move the session panel
 * between a collapsed and an expanded vertical position. Touches pass through the drag helper,
 * computeScroll drives its settle animation, and onLayout re-places the panel at originX/originY
 * so its position survives layout passes. collapse and expand start the slide, update expanded and
 * state, post switch events, vibrate briefly and toggle the session title. setFragment must follow
 * construction to hand the fragment to both children and install the title listeners.
 */
package com.zenrodor.colombo.chat.view

import android.content.Context
import android.graphics.Point
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.Fragment
import b.v.N
import c.AppContext
import core.app.chat.session.ChatSwitchEndEvent
import core.app.chat.session.event.ChatSwitchStartEvent
import core.app.chat.session.view.DragCallback
import core.app.chat.session.view.RightTitleClickListener
import core.app.chat.session.view.TitleClickListener
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

class SessionListSwitchView : RelativeLayout {

    /**
     * collapse and expand set this public flag. The private state field tracks the same switch.
     */
    var expanded = false

    /**
     * Each constructor fetches this from the application context, so it is set before collapse or
     * expand can run.
     */
    private val vibrator: Vibrator

    /**
     * The helper drives session_switch_root with sensitivity 1 and a DragCallback bound to this
     * view. It must exist before any touch or computeScroll call reaches it.
     */
    private fun initDragHelper() {
        LayoutInflater.from(context).inflate(R.layout.layout_session_switch, this, true)
        dragHelper =
            ViewDragHelper.create(findViewById<RelativeLayout>(R.id.session_switch_root), 1f, DragCallback(this))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // While collapsed, the panel's laid-out left and top become both the drag origin and the
        // current position, so the collapsed spot follows the XML placement.
        if (state == collapsedState) {
            dragOrigin.x = findViewById<ChatSessionView>(R.id.chat_session_view).left
            dragOrigin.y = findViewById<ChatSessionView>(R.id.chat_session_view).top
            originX = findViewById<ChatSessionView>(R.id.chat_session_view).left
            originY = findViewById<ChatSessionView>(R.id.chat_session_view).top
        }
        // Keep the session panel at its dragged position across layout passes
        findViewById<ChatSessionView>(R.id.chat_session_view).layout(
            originX, originY,
            originX + findViewById<ChatSessionView>(R.id.chat_session_view).measuredWidth,
            originY + findViewById<ChatSessionView>(R.id.chat_session_view).measuredHeight
        )
        // The panel height is captured from the first layout pass where it is nonzero, and never
        // again. expand uses it as the slide distance.
        if (contentHeight == 0) {
            contentHeight = findViewById<ChatSessionView>(R.id.chat_session_view).height
        }
    }

    constructor(context: Context) : super(context) {
        initDragHelper()
        vibrator = AppContext.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDragHelper()
        vibrator = AppContext.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initDragHelper()
        vibrator = AppContext.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    lateinit var dragHelper: ViewDragHelper
    private var contentHeight = 0
    /**
     * expand passes this through N.a and subtracts the result, so the expanded panel stops that
     * far short of the full content height.
     */
    val slideOffset = 2.0f

    override fun computeScroll() {
        // continueSettling returns true while the slide still has frames to run, so another frame
        // is requested until the slide ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
            invalidate()
        }
    }

    var originX = 0
    var originY = 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The drag helper decides whether to take over the gesture. Otherwise touches keep flowing
        // to the children.
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this view once it handles one.
        return true
    }

    /**
     * Both children get the fragment first, and only then are their title listeners bound to this
     * view. ChatSessionView loads no data until this call.
     */
    fun setFragment(fragment: Fragment) {
        findViewById<ChatSayHiView>(R.id.chat_say_hi_view).setParentFragment(fragment)
        findViewById<ChatSessionView>(R.id.chat_session_view).setParentFragment(fragment)
        findViewById<ChatSayHiView>(R.id.chat_say_hi_view)
            .setRightTitleOnClickListener(RightTitleClickListener(this))
        findViewById<ChatSessionView>(R.id.chat_session_view)
            .setTitleOnClickListener(TitleClickListener(this))
    }

    fun collapse() {
        findViewById<ChatSayHiView>(R.id.chat_say_hi_view)?.onCollapse()
        expanded = false
        state = collapsedState

        // The end event with collapsed = true is posted before the slide starts, so subscribers
        // learn of the collapse as it begins.
        EventBus.getDefault().post(ChatSwitchEndEvent().apply {
            collapsed = true
        })
        ViewCompat.postInvalidateOnAnimation(this)
        dragHelper.smoothSlideViewTo(
            findViewById<ChatSessionView>(R.id.chat_session_view),
            0,
            dragOrigin.y
        )

        state = collapsedState
        // The panel position is reset to the drag origin, so the next onLayout keeps the panel at
        // the collapsed spot.
        originX = dragOrigin.x
        originY = dragOrigin.y
        vibrator.vibrate(50)
        findViewById<ChatSessionView>(R.id.chat_session_view).setTitleVisible(false)
    }

    fun expand(clicked: Boolean = false) {
        EventBus.getDefault().post(ChatSwitchStartEvent())
        // Passing clicked = true disables say-hi input during the expand. The default false leaves
        // input enabled.
        findViewById<ChatSayHiView>(R.id.chat_say_hi_view)?.setInputEnabled(!clicked)
        expanded = true
        state = expandedState
        // For example, with dragOrigin.y = 100 and contentHeight = 800, the panel slides to y =
        // 900 minus N.a(2.0f).
        dragHelper.smoothSlideViewTo(
            findViewById<ChatSessionView>(R.id.chat_session_view),
            0,
            dragOrigin.y + contentHeight - N.a(slideOffset)
        )
        // Unlike in collapse, this end event is posted without setting collapsed.
        EventBus.getDefault().post(ChatSwitchEndEvent())
        ViewCompat.postInvalidateOnAnimation(this)
        originX = dragOrigin.x
        // The slide target is stored as the position, so later layout passes hold the panel
        // expanded.
        originY = dragOrigin.y + contentHeight - N.a(slideOffset)
        vibrator.vibrate(50)
        findViewById<ChatSessionView>(R.id.chat_session_view).setTitleVisible(true)
    }

    fun refresh() {
        // If either child is absent, its safe call is skipped.
        findViewById<ChatSayHiView>(R.id.chat_say_hi_view)?.onRefresh()
        findViewById<ChatSessionView>(R.id.chat_session_view)?.refresh()
    }

    /**
     * state only ever takes these two values. collapse and expand set it, and onLayout compares it
     * with collapsedState.
     */
    private val collapsedState = 1
    private val expandedState = 2
    private val dragOrigin = Point()
    private var state = collapsedState
}
