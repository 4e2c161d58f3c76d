/*
 * Runs a floating match widget from a view model that holds a match status and an expand state,
 * plus a table pairing each combination of the two with an action. startMatching starts a
 * per-second timer posted to timerLiveData and a main-thread coroutine running runGenerator. It
 * then resets both states and subscribes observers to the VallaRiaStateReviser singleton. rootView
 * and fragment must be set before it is called. Each action resizes the root with a 300ms width
 * animation, swaps which children are visible, and installs a new click handler on the root;
 * MatchingUsersAction also sets up a pager of user avatars.
 */
package app.sayhi

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.vallaria.VallaRiaStateReviser
import app.ui2.BaseFragment
import common.util.DisplayUtils
import unnamed.ViewUtils
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.colombo.chat.widget.CustomDurationViewPager
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import sg.olaa.chat.R

class VallaRiaViewModel : ViewModel() {

  val tag = "FastChatTriggerModel"
  /**
   * Conflated channel: a slow reader sees only the latest value sent, and older ones are dropped.
   */
  val pageRequests = ConflatedBroadcastChannel<Int>()
  /**
   * Holds one entry for each of the four status/expand combinations, naming the action to run for
   * it. It is emptied in onCleared.
   */
  val triggers = mutableListOf(
      TriggerConfig(MatchStatus.UNMATCH, ExpandState.SHRINK, MatchStartAction()),
      TriggerConfig(MatchStatus.UNMATCH, ExpandState.EXPAND, MatchStartAction()),
      TriggerConfig(MatchStatus.MATCHING, ExpandState.SHRINK, MatchCancelAction()),
      TriggerConfig(MatchStatus.MATCHING, ExpandState.EXPAND, MatchingUsersAction())
  )

  /**
   * Seconds spent in MATCHING, posted from a background coroutine.
   */
  val timerLiveData = MutableLiveData<Int>()
  /**
   * Both states are nullable delegated properties, so every read and write goes through the
   * delegate objects, which receive this model as their last argument.
   */
  var matchState: MatchStatus?
    by SayHiStateObserver(MatchStatus.UNMATCH, MatchStatus.UNMATCH, this)

  var uiState: ExpandState?
    by ChatFlagObserver(ExpandState.EXPAND, ExpandState.EXPAND, this)

  /**
   * The widget root that every action resizes and searches by id. Actions using ?. skip their work
   * while it is null, and MatchingUsersAction returns early.
   */
  var rootView: View? = null
  /**
   * Lifecycle owner for all the LiveData observers. It is dereferenced with !!, so it must be set
   * before startMatching or any action runs.
   */
  var fragment: BaseFragment? = null
  /**
   * Created in startMatching. MatchingUsersAction lays it over the fragment's view, and
   * MatchStartAction and MatchCancelAction remove it.
   */
  var overlayView: ImageView? = null
  /**
   * Kept so a repeated start can cancel the previous coroutine and onCleared can stop it.
   */
  private var tickJob: Job? = null
  private var generatorJob: Job? = null
  /**
   * Held so MatchStartAction can remove its earlier draw listener before adding a new one.
   */
  private var pairDrawListener: ViewTreeObserver.OnDrawListener? = null

  fun startMatching() {
    // While already MATCHING, nothing restarts: no new jobs or observers are created.
    if (matchState == MatchStatus.MATCHING) {
      return
    }
    // Exceptions in either coroutine are printed instead of propagating.
    val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    tickJob?.cancel()
    tickJob = GlobalScope.launch(Dispatchers.Default + handler) {
      // counts the seconds spent matching
      var seconds = 0
      while (isActive) {
        delay(1000L)
        // The count only advances while matching. Three ticks in MATCHING post 1, 2, 3; a tick in
        // UNMATCH posts 0 and restarts the count.
        seconds = if (matchState == MatchStatus.MATCHING) seconds + 1 else 0
        timerLiveData.postValue(seconds)
      }
    }
    // Runs the trigger action for each new pair of states written to pageRequests.
    generatorJob?.cancel()
    // Uses the main dispatcher because the trigger actions touch views.
    generatorJob = GlobalScope.launch(Dispatchers.Main + handler) { runGenerator() }
    matchState = MatchStatus.UNMATCH
    uiState = ExpandState.SHRINK
    // Both observers are tied to the fragment's lifecycle.
    VallaRiaStateReviser.getInstance().state.observe(fragment!!, MatchStateObserver(this))
    VallaRiaStateReviser.getInstance().pendingCount.observe(fragment!!, CountObserver(this))
    // MatchingUsersAction later gives this overlay a click handler and places it over the
    // fragment.
    overlayView = ImageView(fragment?.activity)
  }


  enum class MatchStatus {
    UNMATCH,
    MATCHING
  }

  enum class ExpandState {
    EXPAND,
    SHRINK
  }

  /**
   * One row of the triggers table: the status and expand state it matches and the action that goes
   * with them.
   */
  class TriggerConfig(
      var match: MatchStatus,
      var ui: ExpandState,
      var display: TriggerAction
  )

  /**
   * Actions receive the view model itself so they can reach its views and write its states.
   */
  interface TriggerAction {
    fun execute(trigger: VallaRiaViewModel)
  }

  /**
   * A pageCount above 0 overrides the page count; the default of -1 uses items.size.
   */
  class UsersPagerAdapter @JvmOverloads constructor(
      var pageCount: Int = -1
  ) : PagerAdapter() {
    var items = mutableListOf<VallaRiaStateReviser.VallaRiaElement>()
    var pageClickListener: AdapterView.OnItemClickListener? = null

    init {
      // Copies the shared elements and appends the first three again. With 5 elements, items holds
      // 8, and indices 5 to 7 repeat 0 to 2. A non-null value needs at least three elements.
      VallaRiaStateReviser.getInstance().elements.value?.let {
        items.addAll(it)
        items.add(it[0])
        items.add(it[1])
        items.add(it[2])
      }
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
      // Pages are the views themselves, so identity matches the object returned by
      // instantiateItem.
      return view === any
    }

    override fun getCount(): Int {
      return if (pageCount > 0) pageCount else items.size
    }

    override fun instantiateItem(group: ViewGroup, position: Int): Any {
      // Builds a fresh view for each position and gives it a click relay holding this adapter and
      // the position.
      val view = ItemViewFactory.createMatchItem(group.context, items[position])
      group.addView(view)
      view.setOnClickListener(ItemClickRelay(this@UsersPagerAdapter, view, position))
      return view
    }

    override fun destroyItem(group: ViewGroup, position: Int, obj: Any) {
      group.removeView(obj as View?)
    }
  }

  /**
   * Expands the widget into the matching view with the avatar pager. expandRange and shrinkRange
   * are page-offset fractions, starting at (0, 0).
   */
  class MatchingUsersAction : TriggerAction {
    var expandRange = Pair(0f, 0f)
    var shrinkRange = Pair(0f, 0f)
    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    override fun execute(trigger: VallaRiaViewModel) {
      val root = trigger.rootView ?: return
      //1 main logic
      val timerLabel = root.findViewById<TextView>(R.id.fastchat_match_timer_otv)!!
      // The timer starts invisible; WidthAlphaUpdateListener fades it in as the width grows from
      // its current value to 254dp.
      timerLabel.alpha = 0f
      val rLayoutParams = root.layoutParams
      val width = root.layoutParams.width
      ValueAnimator.ofInt(width, DisplayUtils.dpToPx(254f))
          .also { it.duration = 300 }
          .also { it.addUpdateListener(WidthAlphaUpdateListener(rLayoutParams, root, timerLabel)) }
          .start()


      // Stops the online-count observer that MatchStartAction registered.
      VallaRiaStateReviser.getInstance().onlineCount.removeObservers(trigger.fragment!!)


      // The overlay is removed before it is added again at match_parent size (-1, -1), so repeated
      // runs never add it twice.
      if (trigger.fragment != null) {
        trigger.overlayView?.let {
          // An overlay click shows the toast and sets MATCHING and SHRINK.
          ViewUtils.onClick(it, ShowMatchingToast(this@MatchingUsersAction, trigger))
        }
        (trigger.fragment?.view as ViewGroup).removeView(trigger.overlayView)
        (trigger.fragment?.view as ViewGroup).addView(trigger.overlayView, -1, -1)
      }

      root.findViewById<MomoSVGAImageView>(R.id.fastchat_match_dance_iv)!!.run {
        stepToFrame(1, false)
      }
      root.findViewById<View>(R.id.fastchat_match_simple_otv)!!.visibility = View.GONE
      root.findViewById<View>(R.id.fastchat_match_remainder_otv)!!.visibility = View.GONE
      root.findViewById<TextView>(R.id.fastchat_match_timer_otv)!!.run {
        visibility = View.VISIBLE
        // The timer label is updated from timerLiveData while the fragment is alive.
        trigger.timerLiveData.observe(trigger.fragment!!, MatchCountdownObserver(this))
      }
      root.findViewById<View>(R.id.fastchat_matching_users_vp_container1)?.visibility = View.GONE
      val pager = root.findViewById<CustomDurationViewPager>(R.id.fastchat_matching_users_vp)
      pager?.run {
        visibility = View.VISIBLE
        // A new adapter on each run, filled from the current elements.
        adapter = UsersPagerAdapter()
        // Keeps five pages on each side attached, so neighbouring pages stay laid out for the
        // transformer.
        offscreenPageLimit = 5
        // The negative margin makes neighbouring pages overlap by 8dp.
        pageMargin = -DisplayUtils.dpToPx(8f)
        setScrollDurationFactor(5.0)
        // Removes the previous run's listener before adding the new one, so the pager never holds
        // two.
        drawListener?.let { viewTreeObserver.removeOnDrawListener(it) }
        PagerDrawListener(this, this@MatchingUsersAction, trigger).also {
          drawListener = it
          viewTreeObserver.addOnDrawListener(it)
        }
        setOnPageChangeListener(PagerPageListener(this))
      }
      // A root click now hands off to MatchingShrinkAction.
      ViewUtils.onClick(root, MatchingShrinkAction(this, trigger))
    }

    /**
     * Returns the left edges of children i-1 and i as fractions of the pager width. Lefts of 200
     * and 600 in a 1000px pager give (0.2, 0.6). If either child is missing, including when i is
     * 0, it returns (0, 0).
     */
    fun getPageOffsetRange(pager: ViewPager, i: Int): Pair<Float, Float> {
      return if (pager.getChildAt(i - 1) != null && pager.getChildAt(i) != null) {
        val previousLeft = (pager.getChildAt(i - 1).left / 1.0f / pager.measuredWidth)
        val currentLeft = (pager.getChildAt(i).left / 1.0f / pager.measuredWidth)
        Pair(previousLeft, currentLeft)
      } else {
        Pair(0f, 0f)
      }
    }
  }

  /**
   * Shrinks the widget to 178dp, shows the loading animation and an empty pair container, and
   * subscribes ChancesObserver to the online count.
   */
  class MatchStartAction : TriggerAction {
    @SuppressLint("StringFormatMatches")
    override fun execute(trigger: VallaRiaViewModel) {

      //1 main logic
      trigger.rootView?.run {
        findViewById<View>(R.id.fastchat_match_simple_otv)?.visibility = View.GONE
        findViewById<TextView>(R.id.fastchat_match_remainder_otv)?.visibility = View.GONE
      }
      trigger.rootView?.let { root ->
        root.layoutParams.also {
          ValueAnimator.ofInt(it.width, DisplayUtils.dpToPx(178f))
              .also { it.duration = 300 }
              .also { animator -> animator.addUpdateListener(WidthUpdateListener(it, root)) }
              .start()
          VallaRiaStateReviser.getInstance().onlineCount.observe(trigger.fragment!!, ChancesObserver(root))
          // Reassigning the same params object makes the root request a new layout.
          root.layoutParams = it
        }.also {
          root.findViewById<MomoSVGAImageView>(R.id.fastchat_match_dance_iv)!!.run {
            stopAnimCompletely()
            loadSVGAAnimWithListener("fast_chat_loading.svga", 0, null, false)
            stepToFrame(1, false)
          }
          root.findViewById<TextView>(R.id.fastchat_match_timer_otv)!!.visibility = View.GONE
          (trigger.fragment?.view as ViewGroup).removeView(trigger.overlayView)
          root.findViewById<CustomDurationViewPager>(R.id.fastchat_matching_users_vp)?.visibility = View.GONE
          ((root.findViewById<View>(R.id.fastchat_matching_users_vp_container1)) as RelativeLayout).run {
            removeAllViews()
            setOnClickListener(DismissViewFunction)
            visibility = View.VISIBLE
            // The same listener swap as in MatchingUsersAction, but the reference is stored on the
            // view model.
            trigger.pairDrawListener?.let { viewTreeObserver.removeOnDrawListener(it) }
            PairLayoutDrawListener(this@MatchStartAction, this).also {
              trigger.pairDrawListener = it
              viewTreeObserver.addOnDrawListener(it)
            }
          }
          ViewUtils.onClick(root, DismissViewFunction)
        }
      }
    }

    /**
     * Animates from after's width to 80% of its height over 500ms with ease-in-out;
     * RelativeLayoutAnimator receives both layouts. A width of 100 and height of 200 animate from
     * 100 to 160.
     */
    fun animateLayout(after: RelativeLayout, before: RelativeLayout) {
      ValueAnimator.ofFloat(after.layoutParams.width.toFloat(), after.layoutParams.height * 0.8f)
          .also { it.duration = 500 }
          .also { it.interpolator = AccelerateDecelerateInterpolator() }
          .also {
            it.addUpdateListener(RelativeLayoutAnimator(after, before)

            )
          }.start()
    }

  }

  /**
   * Collapses the widget to 55dp, drops the online-count observer and the overlay, restarts the
   * dance animation and hides every label and the pager. A root click then goes to
   * MatchingExpandAction.
   */
  class MatchCancelAction : TriggerAction {
    override fun execute(trigger: VallaRiaViewModel) {
      //1 main logic
      trigger.rootView?.let {
        val lp = it.layoutParams
        ValueAnimator.ofInt(lp.width, DisplayUtils.dpToPx(55f))
            .also { it.duration = 300 }
            .also { animator -> animator.addUpdateListener(LayoutWidthAnimator(lp, it)) }
            .start()
        VallaRiaStateReviser.getInstance().onlineCount.removeObservers(trigger.fragment!!)
        it.findViewById<View>(R.id.fastchat_matching_users_vp_container1)?.visibility = View.GONE
        (trigger.fragment?.view as ViewGroup).removeView(trigger.overlayView)
        it.findViewById<MomoSVGAImageView>(R.id.fastchat_match_dance_iv)!!.run {
          startAnimation()
        }
        it.findViewById<View>(R.id.fastchat_match_simple_otv)!!.visibility = View.GONE
        it.findViewById<View>(R.id.fastchat_match_remainder_otv)!!.visibility = View.GONE
        it.findViewById<View>(R.id.fastchat_match_timer_otv)!!.visibility = View.GONE
        it.findViewById<View>(R.id.fastchat_matching_users_vp)!!.visibility = View.GONE
        ViewUtils.onClick(it, MatchingExpandAction(trigger))
      }
    }
  }

  companion object ItemViewFactory {
    /**
     * Builds one pager page: a white frame with 14dp corners and 1.5dp padding around a
     * centre-cropped image with 12dp corners, loaded from the element.
     */
    fun createMatchItem(context: Context, element: VallaRiaStateReviser.VallaRiaElement): RelativeLayout {
      val layout = RelativeLayout(context)
      val image = RoundCornerImageView(context)
      image.scaleType = ImageView.ScaleType.CENTER_CROP
      layout.setBackgroundColor(Color.WHITE)
      DisplayUtils.dpToPx(1.5f).let { layout.setPadding(it, it, it, it) }

      ViewUtils.setCornerRadius(image, DisplayUtils.dpToPx(12f).toFloat())
      ViewUtils.setCornerRadius(layout, DisplayUtils.dpToPx(14f).toFloat())
      element.loadIconWithCallback(image)
      layout.addView(image, -1, -1)

      return layout
    }
  }

  override fun onCleared() {
    // GlobalScope jobs are not tied to this view model, so they are cancelled here explicitly.
    tickJob?.cancel()
    generatorJob?.cancel()
    triggers.clear()
  }
}
