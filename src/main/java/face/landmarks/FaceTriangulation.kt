/*
 * Loads face triangulation and landmark-index JSON from the app assets into cached singleton
 * fields the first time they are needed, and converts landmark coordinate buffers between pixel,
 * unit and NDC space. getTriangulation and getResourceIndices choose the data for a mode and load
 * it on first use. gatherTriangulatedPoints calls both, then expands the source points into
 * per-vertex arrays. The cached fields are public vars, so a caller can replace them or reset them
 * to null, which forces a reload.
 */
package face.landmarks

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import app.context.AppContextHolder
import com.core.glcore.util.FileUtil
import com.core.glcore.util.JsonUtil
import com.talvetra.doki.media.entity.FaceTriangulationEntity
import com.talvetra.doki.media.entity.LandMarksEntity
import java.io.InputStreamReader

/**
 * 人脸关键点三角剖分工具类
 *
 * 功能：
 * - 加载104点和137点人脸关键点的三角剖分索引数据
 * - 持有各模式的人脸关键点索引（resource_indices）数据
 * - 提供按模式筛选关键点到三角顶点的按索引拷贝工具
 */
object FaceTriangulation {

    // ==================== 模式常量 ====================

    /** 104点三角剖分 */
    const val MODE_104 = 1

    /** 137点三角剖分 */
    const val MODE_137 = 2

    /** 唇部+牙齿关键点（使用137点三角剖分） */
    const val MODE_LIP_TEETH = 3

    // ==================== 三角剖分数据缓存 ====================

    @JvmField
    var triangulation104: FaceTriangulationEntity? = null

    /**
     * getTriangulation serves this for both MODE_137 and MODE_LIP_TEETH, and also for any unknown
     * mode.
     */
    @JvmField
    var triangulation137: FaceTriangulationEntity? = null

    // ==================== 人脸关键点索引缓存 ====================

    @JvmField
    var resourceIndices104: LandMarksEntity? = null
    /**
     * Only getResourceIndices(MODE_137) fills this field, inline rather than through a load
     * method.
     */
    @JvmField
    var resourceIndices137: LandMarksEntity? = null
    /**
     * Only getResourceIndices(MODE_LIP_TEETH) fills this field.
     */
    @JvmField
    var lipTeethLandmarks: LandMarksEntity? = null

    // ==================== 三角剖分数据加载 ====================

    /** 104点三角剖分资源路径 */
    @JvmField
    var triangulationPath104: String = "triangulation/face_104.json"

    /** 137点三角剖分资源路径 */
    @JvmField
    var triangulationPath137: String = "triangulation/face_137.json"

    init {
        // 关键点索引对（当前未被使用）
        val indexPairs = arrayOf(76, 88, 77, 88, 77, 89, 78, 89, 78, 90, 79, 91, 79, 90, 80, 91, 80, 90, 80, 92, 81, 91, 81, 92, 82, 92, 83, 93, 83, 92, 84, 94, 84, 93, 85, 93, 85, 94, 85, 95, 86, 95, 86, 94, 86, 88, 87, 95, 87, 88)
    }

    /** 加载 104 点人脸关键点索引数据 */
    fun loadResourceIndices104() {
        // Reads only while the field is null. If the asset content is null or empty, the method
        // returns with the field still null, so the next call tries again.
        if (resourceIndices104 == null) {
            val content = FileUtil.readStrFromAssert(
                AppContextHolder.context,
                "triangulation/face_resource_indices_104.json"
            )
            if (content.isNullOrEmpty()) return
            resourceIndices104 = JsonUtil.instance.fromJson(content, LandMarksEntity::class.java)
        }
    }

    /** 加载 104 点三角剖分数据（从文件首次读取，后续使用缓存） */
    fun loadTriangulation104() {
        if (triangulation104 == null) {
            val context: Context = AppContextHolder.context
            // AssetManager.open throws IOException when the asset is missing. Nothing catches it
            // here, so it reaches the caller and the field stays null.
            val stream = context.assets.open(triangulationPath104)
            val reader = InputStreamReader(stream)
            // use closes the reader, and with it the asset stream, even when parsing throws.
            triangulation104 = reader.use { JsonUtil.instance.fromJson(it, FaceTriangulationEntity::class.java) }
        }
    }

    /** 加载 137 点三角剖分数据（从文件首次读取，后续使用缓存） */
    fun loadTriangulation137() {
        if (triangulation137 == null) {
            val context: Context = AppContextHolder.context
            val stream = context.assets.open(triangulationPath137)
            val reader = InputStreamReader(stream)
            triangulation137 = reader.use { JsonUtil.instance.fromJson(it, FaceTriangulationEntity::class.java) }
        }
    }

    // ==================== 顶点拷贝工具 ====================

    /**
     * 将像素坐标转为 NDC 坐标（[-1, 1]），输出为交错的 xy。
     *
     * @param pixelCoords 输入的像素坐标缓冲区（前半 X，后半 Y）。
     * @param frameWidth  帧宽度（像素）。
     * @param frameHeight 帧高度（像素）。
     * @param out         可复用的输出缓冲区，为 null 时自动创建。
     */
    fun toNormalizedCoords(pixelCoords: FloatArray, frameWidth: Int, frameHeight: Int, out: FloatArray?): FloatArray {
        var dst = out
        if (dst == null) dst = FloatArray(pixelCoords.size)
        // The input is planar, with n X values followed by n Y values, and the output is
        // interleaved. For example, with width 720, x = 360 maps to 0.
        val n = pixelCoords.size / 2
        for (i in 0..<n) {
            dst[i * 2] = pixelCoords[i] / frameWidth * 2f - 1f
            // Y is negated so that pixel row 0 (the top) maps to +1. For example, y = 0 gives -(0
            // - 1) = 1.
            dst[i * 2 + 1] = -(pixelCoords[i + n] / frameHeight * 2f - 1f)
        }
        return dst
    }

    /**
     * 将像素坐标转为归一化坐标（[0, 1]，Y 轴翻转），输出为交错的 xy。
     *
     * @param pixelCoords 输入的像素坐标缓冲区（前半 X，后半 Y）。
     * @param frameWidth  帧宽度（像素）。
     * @param frameHeight 帧高度（像素）。
     * @param out         可复用的输出缓冲区，为 null 时自动创建。
     */
    @JvmStatic
    fun toUnitCoords(pixelCoords: FloatArray, frameWidth: Int, frameHeight: Int, out: FloatArray?): FloatArray {
        var dst = out
        if (dst == null) dst = FloatArray(pixelCoords.size)
        val n = pixelCoords.size / 2
        for (i in 0..<n) {
            dst[i * 2] = pixelCoords[i] / frameWidth
            // The Y flip puts the top row at 1: y = 0 gives 1, and y = frameHeight gives 0.
            dst[i * 2 + 1] = 1f - pixelCoords[i + n] / frameHeight
        }
        return dst
    }

    /**
     * 将 [left, right] 范围内的点的 x 坐标、以及偏移 landmarks 后对应的 y 坐标，
     * 按权重相对中心点外推；未加载 104 点三角剖分数据时原样返回。
     */
    fun blendBoundary(coords: FloatArray?, outCoords: FloatArray?): FloatArray? {
        // In these cases the method returns the input array itself, not a copy, and outCoords is
        // left untouched.
        if (coords == null || coords.isEmpty() || triangulation104 == null) return coords
        val L = triangulation104!!.left
        val R = triangulation104!!.right
        val offset = triangulation104!!.landmarks

        // The centre is the midpoint of the points read from indices 0/104 and 18/122, so coords
        // must have at least 123 entries.
        val pMid = PointF(coords[0], coords[104])
        val pRef = PointF(coords[18], coords[122])
        val centerX = (pMid.x + pRef.x) / 2f
        val centerY = (pMid.y + pRef.y) / 2f

        val out = if (outCoords == null) FloatArray(coords.size) else outCoords
        var idx = 0
        for (value in coords) {
            var value = value
            // Indices inside [L, R] are pulled or pushed relative to centerX. Indices in
            // [L+offset, R+offset] use centerY and the weight of idx - offset. All other indices
            // are copied unchanged.
            if (L > idx || R < idx) {
                if ((idx <= R + offset) && (idx >= L + offset)) {// y 坐标
                    val bend = edgeWeight(idx - offset)
                    // A weight above 1 moves the point away from the centre. With bend 1.12, value
                    // 0.6 and centre 0.5, the result is 1.12*0.6 - 0.12*0.5 = 0.612.
                    value = (bend * value + (1 - bend) * centerY).toFloat()
                }
            } else {// x 坐标
                val bend = edgeWeight(idx)
                value = (bend * value + (1 - bend) * centerX).toFloat()
            }
            out[idx++] = value
        }
        return out
    }

    /**
     * 统计 [specifiedLeftOrRightXy] 所列关键点的包围盒：
     * 返回 [0] 为 NDC 坐标，[1] 为原始坐标。
     */
    @JvmStatic
    fun computeRegionBounds(allXy: FloatArray, specifiedLeftOrRightXy: ShortArray, outArrayNDCandUV: Array<RectF>?): Array<RectF> {
        // allXy is interleaved, so idx/2 is the point number. contains scans the whole list for
        // every value.
        val tmpList = ArrayList<Float>()

        var idx = 0
        for (v in allXy) {
            val id = (idx++ / 2).toShort()
            val included = specifiedLeftOrRightXy.contains(id)
            if (included) tmpList.add(v)
        }

        val outTriArea = outArrayNDCandUV ?: Array(2) { RectF() }
        var minX = Float.MAX_VALUE;var minY = Float.MAX_VALUE;var maxX = Float.MIN_VALUE;var maxY = Float.MIN_VALUE
        // If no listed point is found, n is 0 and both rectangles keep the starting MAX_VALUE and
        // MIN_VALUE bounds.
        val n = tmpList.size / 2
        for (i in 0..<n) {
            minX = minOf(tmpList[i*2], minX);maxX = maxOf(tmpList[i*2], maxX)
            minY = minOf(tmpList[i*2+1], minY);maxY = maxOf(tmpList[i*2+1], maxY)
        }
        // The bounds are assumed to lie in [0, 1] and are mapped with 2v - 1, with no Y flip. For
        // example, 0.25 becomes -0.5.
        outTriArea[0].set(toNdcX(minX), toNdcY(minY), toNdcX(maxX), toNdcY(maxY))//NDC return

        // This second pass yields the same bounds as the first pass.
        minX = Float.MAX_VALUE;minY = Float.MAX_VALUE;maxX = Float.MIN_VALUE;maxY = Float.MIN_VALUE
        for (i in 0..<n) {
            minX = minOf(tmpList[i*2], minX);maxX = maxOf(tmpList[i*2], maxX)
            minY = minOf(tmpList[i*2+1], minY);maxY = maxOf(tmpList[i*2+1], maxY)
        }
        mapX(minX);mapY(minY);mapX(maxX);mapY(maxY)
        // This rectangle holds the bounds in the input space, unconverted.
        outTriArea[1].set(minX, minY, maxX, maxY)//UV return
        return outTriArea
    }

    /** 坐标映射（当前为恒等映射） */
    fun mapX(x: Float) = x
    fun mapY(y: Float) = y

    /**
     * 轮廓点权重：第 9 个点为 1.0，越靠近两端（0、18）权重越大，最大为 1.12。
     * @param idx 轮廓点序号
     */
    fun edgeWeight(idx: Int): Double {
        // Point 9 gives 1.0, and both ends give 1.12. Index 4 gives t = 0.5, so 1.06. Index 13
        // gives t = 0.375, so 1.045. Indices 8 and 10 give t = 0, so 1.0. Outside 0..18, t exceeds
        // 1, so the weight exceeds 1.12.
        if (idx == 9) return 1.0
        val t = if (idx < 9) 1.0 - idx/8.0 else 1.0 - (18-idx)/8.0
        return 1.0 + t * 0.12
    }

    /**
     * This maps [0, 1] to [-1, 1] without flipping Y, unlike toNormalizedCoords.
     */
    fun toNdcX(x: Float): Float {return x * 2f - 1f}
    fun toNdcY(y: Float): Float {return y * 2f - 1f}

    @JvmStatic
    fun getTriangulation(mode: Int): FaceTriangulationEntity? {
        // An unknown mode falls back to the 137-point data here, whereas getResourceIndices falls
        // back to the 104-point indices.
        when (mode) {
            MODE_104 -> {
                loadTriangulation104()
                return triangulation104
            }
            MODE_137, MODE_LIP_TEETH -> {
                loadTriangulation137()
                return triangulation137
            }
            else -> {
                loadTriangulation137()
                return triangulation137
            }
        }
    }

    /**
     * 按模式获取人脸关键点索引数据（首次读取后缓存），未知模式按 104 点处理。
     */
    fun getResourceIndices(mode: Int): LandMarksEntity? {
        when (mode) {
            MODE_104 -> {
                loadResourceIndices104()
                return resourceIndices104
            }
            MODE_137 -> {
                // Empty content returns null at once and leaves the field null, so a later call
                // reads the asset again.
                if (resourceIndices137 == null) {
                    val content2 = FileUtil.readStrFromAssert(AppContextHolder.context, "triangulation/face_resource_indices_137.json")
                    if (content2.isNullOrEmpty()) return null
                    resourceIndices137 = JsonUtil.instance.fromJson(content2, LandMarksEntity::class.java)
                }
                return resourceIndices137
            }
            MODE_LIP_TEETH -> {
                if (lipTeethLandmarks == null) {
                    val content1 = FileUtil.readStrFromAssert(AppContextHolder.context, "triangulation/lip_face_landmarks_teeth.json")
                    if (content1.isNullOrEmpty()) return null
                    lipTeethLandmarks = JsonUtil.instance.fromJson(content1, LandMarksEntity::class.java)
                }
                return lipTeethLandmarks
            }
            else -> {
                loadResourceIndices104()
                return resourceIndices104
            }
        }
    }

    /**
     * 按三角剖分索引从 [sourceXY]（交错 xy，归一化坐标）中取点生成三组坐标，可复用 [reuse] 数组：
     *  - 返回 [0]：NDC 坐标（[-1,1]，交错 xy）
     *  - 返回 [1]：取出的原始坐标（交错 xy）
     *  - 返回 [2]：关键点索引数据中对应的坐标
     * 三角剖分或关键点索引数据缺失时返回空数组。
     */
    @JvmStatic
    fun gatherTriangulatedPoints(sourceXY: FloatArray, mode: Int, reuse: Array<FloatArray>?): Array<FloatArray> {
        val landmarksEntity = getTriangulation(mode)
        val relationshipEntity = getResourceIndices(mode)
        // An empty array signals missing data, so callers must check its size before indexing into
        // it.
        if (landmarksEntity == null || relationshipEntity == null) return Array(0) { FloatArray(0) }

        val out: Array<FloatArray>
        if (reuse == null) {
            // Each output holds two floats per triangulation index. A reuse array must hold at
            // least three arrays of at least that length.
            out = Array<FloatArray>(3) { FloatArray(landmarksEntity.indexes!!.size * 2) }
            out[0] = FloatArray(landmarksEntity.indexes!!.size * 2)
            out[1] = FloatArray(landmarksEntity.indexes!!.size * 2)
            out[2] = FloatArray(landmarksEntity.indexes!!.size * 2)
        } else out = reuse

        val outNDC = out[0]
        val outXY = out[1]
        val outUV = out[2]

        // count is the output vertex, and i is the landmark number stored at that position, equal
        // to indexes[count]. For example, if indexes[5] = 12, then sourceXY[24] and sourceXY[25]
        // go to slots 10 and 11.
        for ((count, i) in landmarksEntity.indexes!!.withIndex()) {
            val x = sourceXY[landmarksEntity.indexes!![count] * 2]
            val y = sourceXY[landmarksEntity.indexes!![count] * 2 + 1]

            outXY[count * 2] = x
            outXY[count * 2 + 1] = y

            // The NDC values use 2v - 1 without a Y flip, which matches toNdcX and toNdcY.
            outNDC[count * 2] = x * 2f - 1f
            outNDC[count * 2 + 1] = y * 2f - 1f

            // UV values are taken from the index data by landmark number, not from sourceXY, so
            // landmarks must have at least 2*(largest index + 1) entries.
            outUV[count * 2] = relationshipEntity.landmarks!![i * 2]
            outUV[count * 2 + 1] = relationshipEntity.landmarks!![i * 2 + 1]
        }
        return out
    }
}
