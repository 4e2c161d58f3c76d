/*
 * Plain AppBarLayout subclass whose only constructor throws when given a null context.
 */
package com.zenrodor.colombo.user.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class UserProfileAppBarLayout : AppBarLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
}
