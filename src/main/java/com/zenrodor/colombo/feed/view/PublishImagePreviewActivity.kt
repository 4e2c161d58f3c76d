/*
 * A full-screen viewer for a post's chosen images, built on ImagePreviewActivity, that adds a
 * title bar with back and delete buttons and an "n/total" counter. launch copies the URL lists and
 * start index into the intent. onCreate runs the base setup and then addPageListener to attach the
 * click handlers. Deleting removes the current image from both URL lists, posts a TitleHolder
 * carrying the removed large URL on the default EventBus, and closes the screen once no images are
 * left. The title bar hides when the slide progress reaches 0.05.
 */
package com.zenrodor.colombo.feed.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.feed.model2.TitleHolder
import com.galravan.mdlog.MDLog
import imagepreview.ImagePreviewActivity
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

class PublishImagePreviewActivity : ImagePreviewActivity(), View.OnClickListener {

    var backButton: ImageView? = null

    var deleteButton: ImageView? = null

    var progressText: TextView? = null

    var titleLayout: RelativeLayout? = null

    /**
     * Listeners are attached only to buttons already found by initViews; a null button gets no
     * handler.
     */
    override fun addPageListener() {
        super.addPageListener()
        if (backButton != null) {
            backButton!!.setOnClickListener(this)
        }
        if (deleteButton != null) {
            deleteButton!!.setOnClickListener(this)
        }
    }

    /**
     * The base class's index is 0-based and the counter is 1-based: index 0 with three images
     * shows "1/3".
     */
    override fun initViews() {
        backButton = findViewById(R.id.iv_back)
        deleteButton = findViewById(R.id.iv_delete)
        progressText = findViewById(R.id.tv_progress)
        titleLayout = findViewById(R.id.ll_title)
        updateProgress(index + 1)
    }

    override fun onBeforeFinish() {
        if (titleLayout != null) {
            titleLayout!!.visibility = View.GONE
        }
    }

    override fun onPageSelected(position: Int) {
        updateProgress(position + 1)
    }

    /**
     * Expects a 1-based position; does nothing when largeUrls is null or empty.
     */
    fun updateProgress(position: Int) {
        if (largeUrls == null || largeUrls!!.isEmpty()) {
            return
        }

        if (progressText != null) {
            progressText!!.text = position.toString() + "/" + largeUrls!!.size
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back) {
            finish()
        } else if (v?.id == R.id.iv_delete) {
            // The removal index comes from the pager's current item.
            if (viewPager != null && largeUrls != null && adapter != null) {
                try {
                    val index = viewPager!!.currentItem
                    val largeUrl = largeUrls!![index]
                    largeUrls!!.removeAt(index)
                    // Removing the same index keeps the thumbnail list aligned with largeUrls; if
                    // it is shorter, removeAt throws and the catch below logs it.
                    if (thumbUrls != null) {
                        thumbUrls!!.removeAt(index)
                    }
                    val holder = TitleHolder().apply {
                        title = largeUrl
                    }
                    // Subscribers learn which large URL was deleted from the holder's title.
                    EventBus.getDefault().post(holder)
                    // Finishing after the last image is removed avoids showing an empty pager.
                    if (largeUrls!!.size == 0) {
                        finish()
                        return
                    }
                    // Deleting index 1 of three images leaves two, and the counter reads "2/2" for
                    // the image that moved into that slot.
                    adapter!!.imageList = largeUrls!!
                    adapter!!.thumbUrls = thumbUrls
                    updateProgress(index + 1)
                    adapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    MDLog.printErrStackTrace("common", e)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPageListener()
    }


    /**
     * Below 0.05 the title bar is shown again, so a small drag that springs back restores it.
     */
    override fun onSlide(progress: Float) {
        if (progress >= 0.05f) {
            titleLayout?.visibility = View.GONE
        } else {
            titleLayout?.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_image_preview
    }

    companion object {
        @JvmStatic
        fun launch(
            activity: Activity, thumbUrls: List<String>?, largeImageList: List<String>,
            index: Int
        ) {
            // An index past the end of the list means nothing is launched.
            if (index >= largeImageList.size) {
                return
            }
            val intent = Intent(activity, PublishImagePreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("index", index)
            if (thumbUrls != null) {
                // Bundle stores string lists only as ArrayList, hence the copies; the keys must
                // match the ones the preview screen reads.
                bundle.putStringArrayList("thumb_url_array", ArrayList(thumbUrls))
            }
            bundle.putStringArrayList("large_url_array", ArrayList(largeImageList))
            intent.putExtras(bundle)
            activity.startActivity(intent)
            // Replaces the default activity transition with the zoom-in animation.
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.normal)
        }
    }
}
