package start;

import org.json.JSONObject;

import app.account.AccountManager;
import app.login.api.LoginApi;

/** Starts the local stand-in servers (stubs/) for the start command and the tests, and points the app at them. */
public final class Servers {
    private Servers() {
    }

    static synchronized void start() {
        // the Application reads this setting where it picks its environment
        System.setProperty("olaa.api.url", server.ApiServer.start());
        // and where the IM client connects (the IM server stand-in)
        System.setProperty("olaa.im.ap", server.ImServer.start());
    }

    /** Signs in the account of a phone number through the app's login API and keeps its session, as LoginTask does. */
    public static void signIn(String phone) throws Exception {
        JSONObject login = new JSONObject(LoginApi.Companion.getInstance().login("cellphone", phone, null, null, false));
        AccountManager.getInstance().onLogin(login.getString("user_id"), login.getString("token"), "cellphone", "", "normal");
    }
}
