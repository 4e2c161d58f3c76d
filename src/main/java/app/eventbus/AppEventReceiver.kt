/*
 * Routes login-state events from the default EventBus to screen changes, starting activities from
 * the Application kept by init. init must run before events are posted, because it stores that
 * Application and registers the subscriber methods that EventBus calls on the main thread. A
 * LoginRequest with code 1 logs online and opens the welcome screen. Code 2 logs offline, opens
 * the login screen, then stops badges, location and IM. A LoginModelStub opens the add-profile
 * screen.
 */
package app.eventbus

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.login.model.LoginModelStub
import app.login.model.LoginRequest
import app.attribution.AppsFlyerTracker
import c.AppContext
import app.chat.binder.NotificationHelper
import app.im2.IMModel
import app.location.LocationTracker
import app.log.ImLogger
import app.net.model.NetworkEvent
import com.zenrodor.account.login.view.LoginActivity
import com.zenrodor.colombo.WelcomeActivity
import com.zenrodor.colombo.user.view.AddProfileActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object AppEventReceiver {

    var application: Application? = null

    fun init(mContext: Application) {
        AppEventReceiver.application = mContext
        // A second call to init makes EventBus throw, because this object is already registered.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NetworkEvent) {
        // this handler always fails with a NullPointerException
        throw NullPointerException()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginRequest) {
        // Only codes 1 and 2 are acted on; any other code is ignored.
        if (event.errorCode == 1) {
            // login success
            try {
                // Log failures are caught and printed so the navigation below still happens.
                ImLogger.log(
                    "mmaccount", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "online"
                )
            } catch (e: Exception) {
                println("logi:${e.message}")
            }
            // a sign-out's IM logout dropped the client's listeners; they are set again before the IM login
            IMModel.getInstance().init()

            val intent = Intent(application, WelcomeActivity::class.java)
            // Starting from the Application context needs NEW_TASK; CLEAR_TASK drops the existing
            // back stack so Back cannot return to earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            application?.startActivity(intent)
            val account = event.uid
            // A null uid leaves the attribution user id unset.
            account?.let {
                AppsFlyerTracker.setCustomerUserId(it)
            }
        } else if (event.errorCode == 2) {
            // gone offline: back to the login screen
            try {
                ImLogger.log(
                    "mmaccount", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "offline"
                )
            } catch (e: Exception) {
                println("logi:${e.message}")
            }

            val intent = Intent(application, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            application?.startActivity(intent)
            // Badge update failures are swallowed so the location tracker and IM still stop.
            try {
                NotificationHelper.update(AppContext.getContext(), 0)
            } catch (e: Exception) {
                // ignored
            }
            // This cleanup runs after the login screen is launched, so a failure here does not
            // stop the navigation.
            LocationTracker.getInstance().stop()
            IMModel.getInstance().logout2()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginModelStub) {
        val intent = Intent(application, AddProfileActivity::class.java)
        // Without CLEAR_TASK the current back stack stays beneath the profile screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application?.startActivity(intent)
    }

}
