package com.firebase.ui.auth;

import android.content.Intent;

/**
 * Stand-in for FirebaseUI's IdpResponse: the result a sign-in screen hands back. Read from the
 * result intent's extras "error_code" and "error_message"; no intent means the user cancelled.
 */
public class IdpResponse {
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";

    private final FirebaseUiException error;

    IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null) {
            return null;
        }
        if (!resultIntent.hasExtra(EXTRA_ERROR_CODE)) {
            return new IdpResponse(null);
        }
        return new IdpResponse(new FirebaseUiException(resultIntent.getIntExtra(EXTRA_ERROR_CODE, 0),
                resultIntent.getStringExtra(EXTRA_ERROR_MESSAGE)));
    }

    public FirebaseUiException getError() {
        return error;
    }
}
