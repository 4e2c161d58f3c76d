/*
 * Listener whose position, error and completion callbacks all do nothing.
 */
package app.chat.im

import e.f.media.AudioPlayer

class PlaybackCallback : AudioPlayer.Listener {
    override fun onPosition(progress: Long, duration: Long) {

    }

    override fun onError() {

    }

    override fun onCompletion() {

    }

}
