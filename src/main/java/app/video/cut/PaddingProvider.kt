package app.video.cut

/**
 * 内边距提供者接口。
 *
 * 用于在视频剪切时间轴适配器中计算项目内边距。
 */
interface PaddingProvider
