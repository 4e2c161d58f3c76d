package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for FirebaseUI's sign-in screen (com.firebase.ui.auth.KickoffActivity), which the sign-in
 * intent names. No sign-in service answers here: it hands back at once, signed in (RESULT_OK) when
 * FirebaseAuth has a current user, else as a person who backed out (RESULT_CANCELED, no data).
 */
public class KickoffActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(FirebaseAuth.getInstance().getCurrentUser() != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
