/*
 * Starts signed out at the launcher and drives the login screen's two outside sign-in routes,
 * checking the toast, the front activity and AccountManager's user id after each. The Firebase
 * case overrides the server's loginSwitch config and sets a Firebase current user, and puts both
 * back afterwards.
 */
package com.zenrodor.account.login.view;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zenrodor.colombo.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import server.ApiServer;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in through the outside services from the login screen: Facebook, and Firebase's phone sign-in when the config asks for it. */
public class SignInServicesTest extends JobTest {

    @Test
    public void aFacebookSignInLeftUnfinishedSaysLoginFail() throws Exception {
        // Backing out of the opened sign-in leaves it unfinished.
        run(null, Host.LAUNCHER, "wait:2000;click:ll_fb_login;wait:1000;back;wait:1000");
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(sg.olaa.chat.R.string.login_fail)));
        assertEquals(LoginActivity.class, host.front().getClass());
        assertNull(AccountManager.getInstance().getUserId());
    }

    @Test
    public void theFirebasePhoneSignInIsCancelledUntilTheServiceHasAUser() throws Exception {
        // setConfig returns the value it replaces, kept so the finally block can put it back for
        // later tests.
        String seed = ApiServer.setConfig("loginSwitch", "{\"facebookSwitch\": 1, \"phoneSwitch\": 1}");
        try {
            // No Firebase user is set yet, so this first tap must end cancelled and signed out.
            run(null, Host.LAUNCHER, "wait:2000;click:ll_phone_login;wait:1000");
            assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(sg.olaa.chat.R.string.cellphone_login_cancelled)));
            assertNull(AccountManager.getInstance().getUserId());
            // the service has verified Mira's phone: its id token signs her in
            FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser("+6590000001"));
            steps("click:ll_phone_login;wait:3000");
            assertEquals("10001", AccountManager.getInstance().getUserId());
            assertEquals(MainActivity.class, host.front().getClass());
        } finally {
            // Clears the user set above so no later test starts with one.
            FirebaseAuth.getInstance().signOut();
            ApiServer.setConfig("loginSwitch", seed);
        }
    }
}
