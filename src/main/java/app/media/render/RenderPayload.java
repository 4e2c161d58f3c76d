package app.media.render;

import app.media.callback.CameraInfo;

/**
 * 提供给渲染需要的数据定义.
 * <br>
 */
public class RenderPayload {

    public Object data;

    public CameraInfo size;

    /**
     * 构造方法
     *
     * @param data 数据.
     * @param info 附加数据.
     */
    public RenderPayload(Object data, CameraInfo info) {
        if (data == null || info == null) {
            new NullPointerException("Invalid argument !");
        }
        this.data = data;
        this.size = info;
    }
}
