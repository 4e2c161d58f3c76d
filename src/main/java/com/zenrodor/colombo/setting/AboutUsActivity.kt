/*
 * Shows the About screen: a version line, a social page link, an email link, three web pages and a
 * UID line that only appears after repeated taps. onCreate reads the page URL and id from string
 * resources and sends the five text links to onClick. It gives the app icon and the UID line their
 * own listeners, then gets a DebugViewModel and asks it to check debug mode. The page link prefers
 * a deep link chosen by the installed app's version and falls back to the plain page URL.
 */
package com.zenrodor.colombo.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders

import c.A.N

import com.zenrodor.framework.webview.BaseWebviewActivity
import com.zenrodor.view.OlaaTextView

import app.account.AccountManager
import app.core.kit.config.LogConfig
import e.n.c.network.GraphqlResponseParser
import app.ui2.BaseActivity
import app.blocklist.AboutUsClickListener
import app.blocklist.CopyUidClickListener
import e.n.b.s.settings.DebugViewModel

import sg.olaa.chat.R

class AboutUsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Filled in onCreate and read by onClick and buildFacebookUrl; both are null until then.
     */
    private var facebookPageUrl: String? = null
    private var facebookPageId: String? = null

    /**
     * Each launch is wrapped so that a failing start, such as no activity handling the intent, is
     * swallowed and the screen stays open.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_facebook -> {
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val url = buildFacebookUrl()
                    if (url != null) {
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    }
                } catch (ex: Exception) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val pageUrl = facebookPageUrl
                        if (pageUrl != null) {
                            intent.data = Uri.parse(pageUrl)
                            startActivity(intent)
                        }
                    } catch (ex: Exception) {

                    }
                }
            }

            R.id.tv_email -> {
                try {
                    val uri = Uri.parse("mailto:" + "appeal@support.example")
                    startActivity(Intent(Intent.ACTION_SENDTO, uri))
                } catch (ex: Exception) {

                }
            }

            R.id.privacyPolicy -> {
                // Each legal page opens in the web view at GraphqlResponseParser.cachedData
                // followed by its path.
                BaseWebviewActivity.startWebview(this, GraphqlResponseParser.cachedData + "/app/privacy")
            }

            R.id.convention -> {
                BaseWebviewActivity.startWebview(this, GraphqlResponseParser.cachedData + "/app/convention")
            }

            R.id.userAgreement -> {
                BaseWebviewActivity.startWebview(this, GraphqlResponseParser.cachedData + "/app/agreement")
            }
        }

    }

    /**
     * Versions at or above the threshold get the web-modal form wrapping the page URL, and lower
     * ones get the page-id form. getPackageInfo throws when the package is not installed, and the
     * plain page URL is returned instead.
     */
    private fun buildFacebookUrl(): String? {
        return try {
            val info = packageManager.getPackageInfo("com.facebook.katana", 0)
            val versionCode = info.versionCode
            if (versionCode >= 3002850) {
                "fb://facewebmodal/f?href=" + facebookPageUrl
            } else {
                "fb://page/$facebookPageId"
            }
        } catch (ex: Exception) {
            facebookPageUrl
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        setTitle(N.d(R.string.word_aboutUs))
        // Each !! lookup throws at start-up if that id is missing from activity_about_us.
        findViewById<OlaaTextView>(R.id.tv_version_name)!!.text = "V " + LogConfig.getChannelName()

        facebookPageUrl = N.d(R.string.facebook_page_url)
        facebookPageId = N.d(R.string.facebook_page_id)
        findViewById<OlaaTextView>(R.id.tv_facebook)!!.setOnClickListener(this)

        findViewById<OlaaTextView>(R.id.tv_email)!!.setOnClickListener(this)
        findViewById<OlaaTextView>(R.id.userAgreement)!!.setOnClickListener(this)
        findViewById<OlaaTextView>(R.id.privacyPolicy)!!.setOnClickListener(this)
        findViewById<OlaaTextView>(R.id.convention)!!.setOnClickListener(this)

        findViewById<ImageView>(R.id.ic_about_app)!!.setOnClickListener(AboutUsClickListener(this))
        findViewById<OlaaTextView>(R.id.tv_about_uid)!!.setOnClickListener(CopyUidClickListener)

        // debugViewModel is lateinit and assigned only here, so reading it before onCreate throws.
        debugViewModel = ViewModelProviders.of(this).get(DebugViewModel::class.java)
        debugViewModel.checkDebugMode()

    }

    private var tapCount: Int = 0
    private var lastTapTime: Long = 0
    lateinit var debugViewModel: DebugViewModel

    companion object {
        // Shows the UID after five taps; at the third tap the count restarts
        // unless it came between 1.5 and 5 seconds after the previous one.
        fun handleVersionTap(about: AboutUsActivity) {
            // The gap is checked on the tap after the count reaches 3. Three taps, then a fourth 2
            // seconds later, counts on to 4, and a fifth shows the UID. A fourth tap 1 or 6
            // seconds later resets the count and then counts as 1.
            if (about.tapCount == 3 && (System.currentTimeMillis() - about.lastTapTime < 1500 || System.currentTimeMillis() - about.lastTapTime > 5000)) {
                about.tapCount = 0
            }
            about.lastTapTime = System.currentTimeMillis()
            about.tapCount++
            if (about.tapCount >= 5) {
                // The count resets, so five more taps are needed to set the UID text again.
                about.tapCount = 0
                about.findViewById<OlaaTextView>(R.id.tv_about_uid)!!.visibility = View.VISIBLE
                about.findViewById<OlaaTextView>(R.id.tv_about_uid)!!.text = "UID:" + AccountManager.getInstance().userId
            }
        }
    }

}
