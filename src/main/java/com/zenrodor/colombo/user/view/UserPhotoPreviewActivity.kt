/*
 * Shows a full-screen image pager with a row of thumbnails and an "n/total" counter, built on
 * ImagePreviewActivity, whose thumbUrls, largeUrls and index it reads. initViews binds the overlay
 * views and syncs them to the starting index. Page changes keep the thumbnail selection and the
 * counter in step. The overlay is hidden while the image is dragged away and when the screen is
 * closing. launch packs both URL lists and the start index into the intent that opens it.
 */
package com.zenrodor.colombo.user.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenrodor.colombo.user.ui.ImagePreviewThumbGroup
import imagepreview.ImagePreviewActivity
import app.profile.birthday.ThumbGroupListener
import app.profile.birthday.UserPhotoCloseListener
import com.zenrodor.framework.util.setStatusBar
import sg.olaa.chat.R

class UserPhotoPreviewActivity : ImagePreviewActivity() {
    private var progressText: TextView? = null
    private var closeButton: ImageView? = null
    private var thumbGroup: ImagePreviewThumbGroup? = null
    private var rootLayout: RelativeLayout? = null

    override fun getLayoutId(): Int =
        R.layout.activity_user_photo_preview

    override fun initViews() {
        progressText = findViewById(R.id.tv_progress)
        closeButton = findViewById(R.id.iv_close)
        thumbGroup = findViewById(R.id.thumb_group)
        rootLayout = findViewById(R.id.rl_all)

        thumbGroup?.setThumbImages(thumbUrls, index)
        // The counter is 1-based: starting at index 0 with five large images shows "1/5".
        updateCounter(index + 1)
    }

    override fun addPageListener() {
        super.addPageListener()
        thumbGroup?.setOnThumbImageViewClickListener(ThumbGroupListener(this))
        closeButton?.setOnClickListener(UserPhotoCloseListener(this))
    }

    override fun updateStatusBar() {
        window.setStatusBar()
        // The light status bar flag only exists from API 23, so older devices keep just the base
        // status bar setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
        setFullscreenFlag(true)
    }

    override fun onBeforeFinish() {
        rootLayout?.visibility = View.GONE
    }

    override fun onSlide(alpha: Float) {
        // Drags with alpha below 0.05 keep the overlay visible; beyond that it is hidden so only
        // the image moves.
        if (alpha >= 0.05f) {
            rootLayout?.visibility = View.GONE
        } else {
            rootLayout?.visibility = View.VISIBLE
        }
    }

    override fun onPageSelected(position: Int) {
        thumbGroup?.selectThumbImage(position)
        updateCounter(position + 1)
    }

    private fun updateCounter(position: Int) {
        // Leaves the text unchanged when largeUrls is null or empty, so no "n/0" is ever shown.
        if (largeUrls?.isEmpty() != false) return
        progressText?.text = "$position/${largeUrls!!.size}"
    }

    companion object {
        /**
         * Returns without starting anything when the lists differ in size or index is past the
         * end. Both lists are copied into ArrayLists because the Bundle stores only that list
         * type.
         */
        @JvmStatic
        fun launch(
            activity: Activity,
            thumbImageList: List<String>,
            largeImageList: List<String>,
            index: Int
        ) {
            // both lists must have the same size and the index must be inside them
            if (thumbImageList.size != largeImageList.size) return
            if (index >= largeImageList.size) return

            val intent = Intent(activity, UserPhotoPreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putStringArrayList("thumb_url_array", ArrayList(thumbImageList))
            bundle.putStringArrayList("large_url_array", ArrayList(largeImageList))
            intent.putExtras(bundle)
            activity.startActivity(intent)
            // Replaces the default activity transition with a zoom-in for the opening screen.
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.normal)
        }
    }
}
