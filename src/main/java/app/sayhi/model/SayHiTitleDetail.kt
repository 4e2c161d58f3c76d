package app.sayhi.model

/** The reply guide shown at the top of a say-hi chat. */
class SayHiTitleDetail {
    var word: String? = null
}
