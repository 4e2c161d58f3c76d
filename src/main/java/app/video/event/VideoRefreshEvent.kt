/*
 * Empty event posted on the default EventBus by PublishClickListener after publishing.
 */
package app.video.event

class VideoRefreshEvent
