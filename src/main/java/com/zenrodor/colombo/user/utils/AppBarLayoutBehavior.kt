package com.zenrodor.colombo.user.utils

import androidx.annotation.NonNull
import com.google.android.material.appbar.AppBarLayout

/**
 * App bar behaviour of the profile page: the header can always be dragged, also when the list
 * below it is empty.
 */
class AppBarLayoutBehavior : AppBarLayout.Behavior() {
    init {
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(@NonNull appBarLayout: AppBarLayout): Boolean = true
        })
    }
}
