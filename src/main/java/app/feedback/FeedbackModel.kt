package app.feedback

/**
 * The automatic feedback of the feedback account's chat ("10002"); its send task runs under this
 * object's tag, so one sender owns it.
 */
object FeedbackModel
