/*
 * Shows a single VisitorFragment in a screen whose title comes from a string resource; start
 * launches it from any FragmentActivity.
 */
package com.zenrodor.colombo.visitor.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ui2.BaseActivity
import app.visitor.item.VisitorFragment
import sg.olaa.chat.R

class VisitorActivity : BaseActivity() {

    companion object{
        @JvmStatic
        fun start(activity: FragmentActivity){
            activity.startActivity(Intent(activity, VisitorActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visitor)

        title = getString(R.string.word_interested_for_you)
        val fragment = VisitorFragment.newInstance()

        supportFragmentManager.beginTransaction().apply {
            // Using add rather than replace works only because saved fragment state is removed
            // below; otherwise each recreation would stack another VisitorFragment in the
            // container.
            add(R.id.visitor_fragment_container, fragment, "")
            commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Fragments are not restored; the container is filled anew in onCreate
        outState.remove("android:support:fragments")
    }

    override fun hasNavigationIcon() = true
}
