package app.feed.model

/**
 * 图片类型的 moment（kind = 1）。
 *
 * 图片列表由父类的 mediumUrls/originalUrls 字段承载。
 */
class ImageMoment : FeedMoment() {
    /**
     * Runs after FeedMoment's initializers, so it overrides the default kind 0.
     */
    init {
        kind = 1
    }
}
