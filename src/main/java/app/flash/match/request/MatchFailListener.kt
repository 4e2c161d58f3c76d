package app.flash.match.request

/** Told when a start-match request fails or the server does not start the match. */
interface MatchFailListener {
    fun onFailure()
}
