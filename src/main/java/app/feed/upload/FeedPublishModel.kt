/*
 * Runs one feed post through upload and publishing from a process-wide object. publishEntity picks
 * the video or image path, and each path posts the entity to publishState, clears idle and submits
 * a polling task to a single-thread executor. The task messages PublishHandler, which calls
 * sendPublishRequest once the media is ready, or onPublishResult for progress and failure. The
 * entity's status is the shared state: onPublishResult writes it and the polling tasks read it.
 */
package app.feed.upload

import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.data.model.MomentInfo
import app.data.model.VideoInfo2 as VideoInput
import app.data.model.VideoType
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import app.graphql.PublishMomentMutation
import app.location.LocationHelper
import app.login.model.LoginRequest
import e.n.c.network.ApolloClientUtils
import app.net.upload.FileType
import app.net.upload.ImageUploader
import common.util.DisplayUtils as ResourceUtils
import com.apollographql.apollo.ApolloCallback
import e.b.a.a.f_2 as Input
import com.zenrodor.framework.domain.Image
import java.io.File
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.user.UserPreferences
import sg.olaa.chat.R

object FeedPublishModel {
    /**
     * Holds the entity being published; its status carries progress, 100 on success, -1 on failure
     * and -2 after a login error.
     */
    val publishState = MutableLiveData<PublishEntity>()
    /**
     * Set back to true by a successful publish, by a login error event, or by the state observers
     * when publishState holds null.
     */
    var idle = true
    var fromSource = ""
        private set

    /**
     * With a single thread, a later polling task waits until the running one returns.
     */
    private var executor: ExecutorService =
        Executors.newSingleThreadExecutor()
    /**
     * Created once with the object; the executor tasks post here so that request and result
     * handling run off the executor thread.
     */
    val handler: Handler = PublishHandler()

    init {
        EventBus.getDefault()
            .register(this)
    }

    fun getPublishTopics(): List<String> {
        // Reads the comma-joined list that PublishCallback saves, e.g. "a,b" gives [a, b]; null or
        // empty gives an empty list.
        val topicStr = UserPreferences.getUserString("feedPublishTopic", "")
        return if (topicStr.isNullOrEmpty()) listOf() else topicStr.split(",")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginRequest) {
        // Error code 2 replaces the current entity with a placeholder of status -2; because that
        // value is not null, the observers leave idle alone, so it is reset here.
        if (event.errorCode == 2) {
            publishState.postValue(
                PublishEntity(
                    null,
                    emptyList(),
                    -2,
                    null,
                    "non"
                )
            )
            idle = true
        }
    }

    fun publishEntity(entity: PublishEntity, category: String) {
        if (entity.hasVideo()) publishVideo(entity, category)
        else publishImages(entity, category)
    }

    /***********************
     * 发布流程
     * 图片/视频属于媒体文件，需要先上传到服务器，然后才能执行发布动作
     **********************/
    //发布视频
    fun publishVideo(entity: PublishEntity, category: String) {
        // A retried entity still holds the -1 of its failure, which would end the new wait at once.
        entity.status = 0
        // postValue delivers later on the main thread, and message 1 from the wait task reads
        // publishState.value, so this value has to land first.
        publishState.postValue(entity)
        idle = false
        fromSource = category
        // Upload and waiting run side by side. VideoWaitTask polls until the entity status reaches
        // 95, or -1 when the upload fails.
        ImageUploader.compressAndUpload(
            mutableMapOf("file" to File(entity.video?.path)),
            FileType.VIDEO,
            null,
            UploadProgressListener,
            VideoUploadCallback(category)
        )
        executor.submit(VideoWaitTask(entity, category))
        publishState.observeForever(PublishStateWatcher)
    }

    //发布照片
    fun publishImages(entity: PublishEntity, category: String) {
        publishState.postValue(entity)
        idle = false
        fromSource = category
        executor.submit(PublishProgressTask(entity, category))
        publishState.observeForever(PublishStateObserver)
    }

    /***********************
     * 发送发布请求
     **********************/
    internal fun sendPublishRequest(entity: PublishEntity, category: String) {
        val text = entity.content
        val images = entity.images
        val location = entity.location
        val topic = entity.topic
        val topicText = entity.text
        val content = text ?: ""
        // Null text becomes an empty string and null images an empty id list, so both are always
        // sent.
        val imageIds = images?.map { it.id } ?: emptyList()

        // Every optional field starts absent and is replaced only by the branches below.
        var lat = Input.absent<Double?>()
        var lng = Input.absent<Double?>()
        var momentType = Input.absent<VideoType>()
        var tags = Input.absent<List<String>>()
        var video = Input.absent<VideoInput>()
        var place = Input.absent<String>()

        val textInput = Input.fromNullable(content)
        val imageIdsInput = Input.fromNullable(imageIds)

        if (location != null) {
            // A zero in either coordinate drops both, e.g. (1.3, 0.0) stays absent; a null
            // latitude is not zero, so it is sent as null.
            if (!(location.latitude == 0.0 || location.longitude == 0.0)) {
                lat = Input.fromNullable(location.latitude)
                lng = Input.fromNullable(location.longitude)
            }
            if (location.address != null) {
                place = Input.fromNullable(location.address!!)
            }
        }

        // The device location is used only when the entity carries none, under the same zero rule.
        if (location == null) {
            val currenttLocation = LocationHelper.getInstance()
                .currentLocation
            // a missing location still sends explicit null coordinates
            if (currenttLocation?.latitude != 0.0 && currenttLocation?.longitude != 0.0) {
                lat = Input.fromNullable(currenttLocation?.latitude)
                lng = Input.fromNullable(currenttLocation?.longitude)
            }
        }

        if (entity.hasVideo()) {
            momentType = Input.fromNullable(VideoType.VIDEO)
            // Missing video fields fall back to 0 or an empty id; the Long duration and sizes are
            // narrowed with toInt.
            video = Input.fromNullable(
                VideoInput.builder()
                    .url(entity.video?.url)
                    .duration(entity.video?.duration?.toInt() ?: 0)
                    .id(entity.video?.id ?: "")
                    .width(entity.video?.width?.toInt() ?: 0)
                    .height(entity.video?.height?.toInt() ?: 0)
                    .build()
            )
        }

        if (!topicText.isNullOrEmpty()) {
            tags = Input.fromNullable(listOf(topicText))
        }

        val momentInfo = MomentInfo(
            lat,
            lng,
            momentType,
            textInput,
            imageIdsInput,
            tags,
            video,
            place
        )

        ApolloClientUtils.getInstance()
            .apolloClient
            .mutate<PublishMomentMutation.Data>(PublishMomentMutation.builder().inputMoment(momentInfo).build())
            .a(e.b.a.c.a_2.a)
            .enqueue(
                ApolloCallback(
                    PublishCallback(text, images, category, entity, topic, topicText),
                    BackgroundExecutor.get()
                )
            )
    }

    /***********************
     * 发布结果回调
     * @param result
     *  100：成功
     *  -1：失败
     *  [0, 100]：进行中（百分比进度）
     **********************/
    fun onPublishResult(result: Int) {
        // Only 100 and -1 show a toast; progress values such as 45 only update the status.
        when (result) {
            100 -> {
                ToastUtils.show(ResourceUtils.getString(R.string.feed_publish_sucess), Toast.LENGTH_SHORT, false)
            }
            -1 -> {
                ToastUtils.show(ResourceUtils.getString(R.string.feed_publish_fail), Toast.LENGTH_SHORT, false)
            }
        }
        // Mutates the entity in place and reposts the same object so observers fire; with no
        // value, null is posted and the observers mark the model idle.
        publishState.value?.status = result
        publishState.postValue(publishState.value)
    }

    /**
     * status is volatile because the polling tasks spin on it from the executor thread while
     * onPublishResult writes it from other threads.
     */
    class PublishEntity(
        var content: String?,
        var images: List<Image>?,
        @Volatile var status: Int,
        var topic: String?,
        var text: String?
    ) {
        var video: VideoInfo2? = null

        var location: LocationInfo? = null


        fun hasVideo(): Boolean = video != null
    }

    /**
     * The 0.0 defaults count as missing coordinates in sendPublishRequest.
     */
    open class LocationInfo(
        var latitude: Double? = 0.0,
        var longitude: Double? = 0.0,
        var address: String? = null,
        var name: String? = null
    ) : Serializable

    open class VideoInfo2(
        var path: String? = null,
        var url: String? = null,
        var duration: Long? = null,
        var width: Long? = null,
        var height: Long? = null
    ) : Serializable {
        var id: String = ""

        /**
         * Reads only the entity's status, not this object's fields; 95 marks the video as ready
         * for VideoWaitTask.
         */
        fun isUploadComplete(entity: PublishEntity): Boolean {
            return entity.status == 95
        }
    }
}
