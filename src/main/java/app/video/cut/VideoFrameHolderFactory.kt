package app.video.cut

import android.view.View
import app.recycler.items.ViewHolderFactory

/**
 * 视频帧 ViewHolder 工厂。
 *
 * 创建视频帧列表的 ViewHolder 实例。
 */
object VideoFrameHolderFactory : ViewHolderFactory.ViewHolderCreator<VideoFrameAdapter.FrameViewHolder> {

    /**
     * 创建 ViewHolder。
     *
     * @param itemView 项目视图
     * @return 创建的 FrameViewHolder 实例
     */
    override fun createViewHolder(itemView: View): VideoFrameAdapter.FrameViewHolder {
        // This is one shared stateless instance; each call wraps the given item view in a new
        // holder.
        return VideoFrameAdapter.FrameViewHolder(itemView)
    }
}
