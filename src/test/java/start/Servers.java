package start;

import android.os.Looper;

import org.json.JSONObject;

import java.util.function.Supplier;

import app.account.AccountManager;
import app.login.api.LoginApi;

import static org.robolectric.Shadows.shadowOf;

/** Starts the local stand-in servers (stubs/) for the start command and the tests, and points the app at them. */
public final class Servers {
    private Servers() {
    }

    static synchronized void start() {
        // the Application reads this setting where it picks its environment
        System.setProperty("olaa.api.url", server.ApiServer.start());
        // and where the place search goes (the API server stand-in's place search)
        System.setProperty("olaa.places.url", server.ApiServer.start() + "maps/api/place/");
        // and where the IM client connects (the IM server stand-in)
        System.setProperty("olaa.im.ap", server.ImServer.start());
    }

    /** Signs in the account of a phone number through the app's login API and keeps its session, as LoginTask does. */
    public static void signIn(String phone) throws Exception {
        JSONObject login = new JSONObject(LoginApi.Companion.getInstance().login("cellphone", phone, null, null, false));
        AccountManager.getInstance().onLogin(login.getString("user_id"), login.getString("token"), "cellphone", "", "normal");
    }

    /** Runs the main looper while real time passes (the servers answer on other threads) until value gives one; 10 s at most. */
    public static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer in 10 s");
    }
}
