/*
 * One item of the cut screen's frame strip. bind sizes the image to the given frame size, picks a
 * retriever node by adapter position from the activity's frame nodes, builds a VideoFrameModel
 * from it and loads it through ImageLoader. It then pads the first and last items so the strip can
 * extend under the handles. paddingProvider must be an ItemPaddingProvider, because bind reaches
 * the activity through it.
 */
package app.video.cut

import android.view.View
import android.widget.ImageView
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.talvetra.moment.mediautils.VideoDataRetrieverBySoft
import com.zenrodor.colombo.video.VideoCutActivity
import image.loader.ImageLoader
import image.loader.model.VideoFrameModel
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

/**
 * 视频帧列表适配器。
 *
 * 在视频剪切界面中显示视频的预览帧图像列表。
 * 用于在时间轴上显示视频帧缩略图。
 *
 * @param frameWidth 帧图像宽度
 * @param frameHeight 帧图像高度
 * @param paddingProvider 内边距提供者
 */
class VideoFrameAdapter(
    private val frameWidth: Int,
    private val frameHeight: Int,
    private val paddingProvider: PaddingProvider,
) : ListItem<VideoFrameAdapter.FrameViewHolder>() {

    /**
     * 帧列表 ViewHolder。
     *
     * 持有帧图像视图的引用。
     *
     * @param itemView 项目视图
     */
    class FrameViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val frameImage: ImageView = itemView.findViewById(R.id.frame_iv)!!
    }
    
    /**
     * 获取布局资源 ID。
     *
     * @return 帧项布局资源 ID
     */
    override fun getLayoutRes(): Int {
        return R.layout.item_video_frame
    }

    /**
     * 创建 ViewHolderFactory。
     *
     * 提供帧 ViewHolder 的创建工厂。
     *
     * @return ViewHolder 创建器
     */
    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<FrameViewHolder> {
        return VideoFrameHolderFactory
    }

    /**
     * 绑定数据到 ViewHolder。
     *
     * 加载视频帧图像并设置视图尺寸和内边距。
     *
     * @param holder ViewHolder
     */
    override fun bind(holder: FrameViewHolder) {
        val layoutParams = holder.frameImage.layoutParams
        if (layoutParams != null) {
            layoutParams.width = frameWidth
            layoutParams.height = frameHeight
        }
        val requestBuilder = ImageLoader.with(holder.itemView) as ImageRequestBuilder
        val innerProvider = paddingProvider as ItemPaddingProvider
        val innerActivity = innerProvider.activity.activity
        val frameIndex = holder.adapterPosition
        // 确保索引不越界，获取最后一个可用帧作为后备
        val frameNodes = VideoCutActivity.getFrameNodes(innerActivity)
        val maxFrameIndex = frameNodes.size - 1
        // Positions past the end reuse the last node, so position 12 with 10 nodes loads node 9.
        val safeFrameIndex = minOf(frameIndex, maxFrameIndex)
        val node = frameNodes[safeFrameIndex] as VideoDataRetrieverBySoft.Node
        val videoFrameModel = VideoFrameModel()
        videoFrameModel.height = node.dstHeight
        videoFrameModel.width = node.dstWidth
        // 确保时间戳不超过视频结束时间（留100毫秒余量）
        val maxPts = (VideoCutActivity.getVideo(innerActivity).fileSize - 100) * 1000
        videoFrameModel.pts = minOf(node.pts, maxPts)
        videoFrameModel.videoPath = VideoCutActivity.getVideo(innerActivity).videoId
        requestBuilder.parameters.model = videoFrameModel
        requestBuilder.into(holder.frameImage)
        // Half the item padding equals handleWidth plus edgePadding. The first item gets it on the
        // left and the last item on the right, so handleWidth 40 and edgePadding 10 give 50 pixels
        // at each end.
        val paddingHalf = innerProvider.getItemPadding() / 2

        holder.itemView.setPadding(
            run { if (holder.adapterPosition == 0) paddingHalf else 0 },
            0,
            run { if (holder.adapterPosition == VideoCutActivity.getFrameNodes(innerProvider.activity.activity).size - 1) paddingHalf else 0 },
            0
        )
    }

    /**
     * 解除绑定。
     *
     * 帧列表不需要特殊的清理处理。
     *
     * @param holder ViewHolder
     */
    override fun onViewDetached(holder: FrameViewHolder) {
    }
}
