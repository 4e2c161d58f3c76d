package app.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zenrodor.framework.domain.User;

import org.greenrobot.eventbus.EventBus;

import app.login.model.LoginRequest;
import prefs.user.UserPreferences;

/**
 * The signed-in account: user id and token are kept in the global preferences, so a restart stays
 * signed in; the profile (user) is held in memory once loaded.
 */
public class AccountManager {

    public static final AccountManager instance = new AccountManager();

    private String userId;
    private String token;
    private String authType;
    private String pushAlias;
    private String userStatus;
    private User user;

    private AccountManager() {
        userId = UserPreferences.getGlobalString("account_user_id", null);
        token = UserPreferences.getGlobalString("key_token", null);
        authType = UserPreferences.getGlobalString("account_auth_type", null);
        pushAlias = UserPreferences.getGlobalString("account_push_alias", null);
        userStatus = UserPreferences.getGlobalString("account_user_status", null);
        if (!TextUtils.isEmpty(userId)) {
            UserPreferences.setUser(userId);
        }
    }

    public static AccountManager getInstance() {
        return instance;
    }

    public static AccountManager instance() {
        return instance;
    }

    public static AccountManager getCurrentUser() {
        return instance;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        UserPreferences.putGlobalString("key_token", token);
    }

    public String getAuthType() {
        return authType;
    }

    public String getPushAlias() {
        return pushAlias;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void onLogin(String userId, String token, String authType, String pushAlias, String userStatus) {
        this.userId = userId;
        this.token = token;
        this.authType = authType;
        this.pushAlias = pushAlias;
        this.userStatus = userStatus;
        UserPreferences.putGlobalString("account_user_id", userId);
        UserPreferences.putGlobalString("key_token", token);
        UserPreferences.putGlobalString("account_auth_type", authType);
        UserPreferences.putGlobalString("account_push_alias", pushAlias);
        UserPreferences.putGlobalString("account_user_status", userStatus);
        UserPreferences.setUser(userId);
        EventBus.getDefault().post(new app.chat.event.UserLoginEvent(true));
        // code 1: AppEventReceiver restarts from WelcomeActivity, which routes the signed-in account
        LoginRequest request = new LoginRequest(1, null, null, null);
        request.setUid(userId);
        EventBus.getDefault().post(request);
    }

    /**
     * Ends the session. With toLogin the login screen is brought up (AppEventReceiver, code 2).
     */
    public void onLogout(boolean toLogin) {
        userId = null;
        token = null;
        authType = null;
        pushAlias = null;
        userStatus = null;
        user = null;
        UserPreferences.putGlobalString("account_user_id", null);
        UserPreferences.putGlobalString("key_token", null);
        UserPreferences.putGlobalString("account_auth_type", null);
        UserPreferences.putGlobalString("account_push_alias", null);
        UserPreferences.putGlobalString("account_user_status", null);
        UserPreferences.setUser(null);
        if (toLogin) {
            EventBus.getDefault().post(new LoginRequest(2, null, null, null));
        }
    }

    /** Keeps the session's auth type, as the login does, once onboarding has completed. */
    public void saveSession(String authType) {
        this.authType = authType;
        UserPreferences.putGlobalString("account_auth_type", authType);
    }

    /**
     * Opens the login screen. It is named by class name, so the account core does not depend on
     * the login screens.
     */
    public void navigateToLogin(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zenrodor.account.login.view.LoginActivity");
        activity.startActivity(intent);
    }
}
