/*
 * ImageFeedLayout subclass that inflates its seven-slot layout into itself, binds seven ImageViews
 * by id, and appends them to the inherited mImageViewList in slot order.
 */
package app.feed.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import sg.olaa.chat.R

/**
 * This class provides seven image layout.
 */
internal class SevenImageFeedView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ImageFeedLayout(context, attrs, defStyleAttr) {
        // Reading any of these before initViews runs throws UninitializedPropertyAccessException.
        lateinit var mOneImage: ImageView
        lateinit var mTwoImage: ImageView
        lateinit var mThreeImage: ImageView
        lateinit var mFourImageView: ImageView
        lateinit var mFiveImageView: ImageView
        lateinit var mSixImageView: ImageView
        lateinit var mSevenImageView: ImageView

        override fun initViews() {
            // attachToRoot is true, so the inflated views become children of this view and the
            // lookups below find them.
            LayoutInflater.from(context).inflate(
                R.layout.layout_seven_image_feed,
                this,
                true,
            )
            mOneImage = findViewById(R.id.feed_one_image)!!

            mTwoImage = findViewById(R.id.feed_two_image)!!
            mThreeImage = findViewById(R.id.feed_three_image)!!
            mFourImageView = findViewById(R.id.feed_four_image)!!
            mFiveImageView = findViewById(R.id.feed_five_image)!!
            mSixImageView = findViewById(R.id.feed_six_image)!!
            mSevenImageView = findViewById(R.id.feed_seven_image)!!

            // List index 0 is feed_one_image, up to index 6 for feed_seven_image.
            mImageViewList.apply {
                add(mOneImage)
                add(mTwoImage)
                add(mThreeImage)
                add(mFourImageView)
                add(mFiveImageView)
                add(mSixImageView)
                add(mSevenImageView)
            }
        }
    }
