/*
 * Mutable per-face state: detection results, landmark sets in several coordinate systems, user and
 * style info, and beauty and makeup parameters. Four getters are recomputed on every read:
 * faceArray, faceArray137, teethArray137 and eyeBoundBox. Each is built from the screen-space
 * landmarks, pointLandMark104 or pointLandMark137, and the previous array is passed back in. When
 * those landmarks are null, the stored value is returned as is. The warp landmark properties only
 * expose landMark104 or landMark137 and discard writes.
 */
package com.talvetra.doki.media.entity

import android.graphics.PointF
import android.graphics.RectF
import face.landmarks.FaceTriangulation

class FaceParameter {
    var faceID = 0
    var userId: String = ""    //用户id
    var userNickName: String = ""  //用户昵称
    var recognizeNum = 0
    var isFaceDetectComplete = false

    var style = 0
    var styleId: String = "none"     //风格id

    var styleName: String = ""   //风格名（表）
    var styleVersion: Int = -1 //风格version
    var age = 0                        //年龄
    var gender = 1                   //性别
    var detectTime: Long = 0           //检测时间
    var isErrorFace = false           //是否错误人脸
    /**
     * Built from pointLandMark104, passing 1. The private setter means it stays null until those
     * points exist.
     */
    var faceArray: Array<FloatArray>? = null
        get() {
            if (pointLandMark104 != null) {
                field = FaceTriangulation.gatherTriangulatedPoints(pointLandMark104!!, 1, field)
            }
            return field
        }
        private set

    /**
     * Same as faceArray, but built from pointLandMark137 and passing 2.
     */
    var faceArray137: Array<FloatArray>? = null
        get() {
            if (pointLandMark137 != null) {
                field = FaceTriangulation.gatherTriangulatedPoints(pointLandMark137!!, 2, field)
            }
            return field
        }
        private set

    /**
     * Built from pointLandMark137, passing 3. Its setter is public, but a set value is replaced on
     * the next read while pointLandMark137 is non-null.
     */
    var teethArray137: Array<FloatArray>? = null
        get() {
            if (pointLandMark137 != null) {
                field = FaceTriangulation.gatherTriangulatedPoints(pointLandMark137!!, 3, field)
            }
            return field
        }

    // 第一次检测
    var isFirstDetect = false
    // 应用第一次检测
    var isApplicationFirstDetect = false
    var isShowLable = 0
    var previewWidth = 0
    var previewHeight = 0

    /**
     * Samples pointLandMark104 at the eye sample points of triangulation 1. Both must be non-null
     * or the read throws.
     */
    var eyeBoundBox: Array<RectF>? = null
        get() {
            if (pointLandMark104 != null) {
                field = FaceTriangulation.computeRegionBounds(pointLandMark104!!, FaceTriangulation.getTriangulation(1)!!.eyesSamplePoint!!,field)
            }
            return field
        }

    var eulerAngles: FloatArray? = null    //欧拉角
    var landMark104: FloatArray? = null    //默认归一化103点
    /**
     * Reading throws when landMark104 is null.
     */
    var warpLandmark104: FloatArray
        get() = landMark104!!
        set(value) {}   //形变纹理坐标点
    var faceWarpLandMark104: FloatArray? = null
    var pointLandMark104: FloatArray? = null   //真实屏幕坐标系的点坐标, 推测3D点, 原数据
    var pointVertexCoord104: FloatArray? = null   //着色器可用坐标系的点坐标
    var landMark137: FloatArray? = null    //默认归一化的137点
    /**
     * Returns landMark137, which may be null. Setting has no effect.
     */
    var warpLandmark137: FloatArray?
        get() = landMark137
        set(value) {}    //形变纹理坐标点
    var pointLandMark137: FloatArray? = null      //真实屏幕坐标系的点坐标, 推测3D点, 原数据
    var pointVertexCoord137: FloatArray? = null   //着色器可用坐标系的点坐标
    var skinQuality = 0f                                  //皮肤信息
    var data10k: ByteArray? = null                        //人脸10k数据
    var data1k: FloatArray? = null
    var faceShape = 0

    var effectLandMark137: FloatArray? = null
    var effectLandMark104: FloatArray? = null
    var faceBoundArray: FloatArray? = null

    var isParamsChanged = false

    /**
     * 美颜参数
     * */
    var xCameraWarpLevelParams = FaceBeautyParams()
    var xCameraWarpLevelParams1 = FaceBeautyParams() //保存切换美妆效果前的美颜效果
    var xCameraWarpLevelParams2= FaceBeautyParams() //保存切换美妆效果后的美颜效果
    var makeUp = MakeUp()        //保存美妆效果
    var isLoadDefaultStyleComplete = false

    var isHide: Boolean = false
    var topLeft: PointF = PointF(0f, 0f)
    var topRight: PointF = PointF(0f, 0f)
    var bottomLeft: PointF = PointF(0f, 0f)
    var bottomRight: PointF = PointF(0f, 0f)

    var showAnim = false

    var makeupvalueMap= HashMap<String, Int>()
    var finderColor: String = ""

    var createTime = 0L
}
