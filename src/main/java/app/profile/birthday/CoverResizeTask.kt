package app.profile.birthday

class CoverResizeTask(val owner: AddAvatarFragment) : Runnable {

    // Sizes the avatar box so its height is 1.43 times its width
    override fun run() {
        val height = owner.rlAvatar?.height
        // Zero height means the view is not laid out yet. Skipping avoids setting the width to 0.
        if (height == 0) {
            return
        }
        val lp = owner.rlAvatar?.layoutParams
        if (lp != null) {
            // Example: height 715 gives width 500.
            lp.width = (height!! / 1.43).toInt()
        }
        owner.rlAvatar?.layoutParams = lp
    }
}
