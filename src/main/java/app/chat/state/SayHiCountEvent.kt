package app.chat.state

/** The say-hi count event is the marker SayHiTitleCallback2 posts once the greeting summary is in. */
typealias SayHiCountEvent = chat.im.state.EmptyMarker
