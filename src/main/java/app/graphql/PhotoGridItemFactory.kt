/*
 * Builds one tile view for the photo grid from a path. A null path gives the add tile: the index
 * and delete marks are hidden, the add background is set, and the whole tile opens
 * AddPhotoClickListener. A non-null path gives a photo tile: the image is loaded into the avatar,
 * an upload is started through a new ProfileEditViewModel whose uploaded image becomes the tile's
 * tag, and the delete and image clicks are wired. Both tiles are inflated against the grid for
 * layout parameters but not attached here.
 */
package app.graphql

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import app.profile.edit.ProfileEditViewModel
import c.A.N
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.colombo.common.ui.SelectPhotoGridLayout
import sg.olaa.chat.R

class PhotoGridItemFactory(val host: FeedPublishActivity.PhotoSelector) : (String?) -> View {

    override fun invoke(path: String?): View {
        val view = if (path == null) {
            //设置添加按钮
            val view = LayoutInflater.from(host.activity).inflate(
                    R.layout.item_edit_photo,
                    host.activity.findViewById<SelectPhotoGridLayout>(R.id.select_photo_gl),
                    false)

            val mIndex = view.findViewById<View>(R.id.index)!!
            mIndex.visibility = View.GONE
            val delete = view.findViewById<View>(R.id.delete)!!
            delete.visibility = View.GONE
            val add = view.findViewById<View>(R.id.add)!!
            add.background = host.activity.getResources().getDrawable(R.drawable.bg_editprofile_addphoto2)
            view.setOnClickListener(AddPhotoClickListener(host))
            view
        } else {
            //设置图片
            val view = LayoutInflater.from(host.activity).inflate(
                    R.layout.item_edit_photo,
                    host.activity.findViewById<SelectPhotoGridLayout>(R.id.select_photo_gl),
                    false)
            val mIndex = view.findViewById<View>(R.id.index)!!
            mIndex.visibility = View.GONE
            val progressBar = view.findViewById<View>(R.id.progressBar)!!
            progressBar.visibility = View.VISIBLE
            (ImageLoader.with(host.activity) as ImageRequestBuilder).apply { setModel(path) }.into(view.findViewById<View>(R.id.avatar) as ImageView)
            val uploadViewModel = ProfileEditViewModel()
            val progress = view.findViewById<View>(R.id.progressBar)!!
            progress.visibility = View.GONE
            view.findViewById<RoundCornerImageView>(R.id.avatar)!!.setCornerRadius(N.a(3f))
            // Bound to the activity's lifecycle, so the tag follows the result of the upload
            // started below for as long as the activity lives.
            uploadViewModel.uploadedImage.observe(host.activity, ImageTagObserver<Any>(view))
            view.findViewById<View>(R.id.delete)!!.setPadding(0, N.a(7.5f), N.a(7.5f), 0)
            // The listener receives this tile so that a delete removes only this view.
            view.findViewById<View>(R.id.delete)!!.setOnClickListener(DeletePhotoClickListener(host, view))
            uploadViewModel.uploadAvatar(path, 0, host.activity.type)
            // Tapping the image hands this tile to PublishImageClickListener.
            view.findViewById<View>(R.id.avatar)!!.setOnClickListener(PublishImageClickListener(host, view))
            view

        }
        return view
    }
}
