package app.video.cut

/**
 * 范围校验函数。
 *
 * 校验开始与结束偏移之和不超过总量。
 */
object RangeValidFunction : (Int, Int, Int, Boolean) -> Boolean {

    /**
     * 调用范围校验。
     *
     * @param frameCount 总量
     * @param startPercent 开始偏移
     * @param endPercent 结束偏移
     * @param isFirst 未使用
     * @return 开始与结束偏移之和不超过总量时返回 true
     */
    override fun invoke(
        frameCount: Int,
        startPercent: Int,
        endPercent: Int,
        isFirst: Boolean,
    ): Boolean {
        // Each offset counts from its own edge: total 10 with start 3 and end 7 passes, but start
        // 4 fails.
        return startPercent + endPercent <= frameCount
    }
}
