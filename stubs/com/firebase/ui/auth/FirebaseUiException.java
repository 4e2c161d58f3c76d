package com.firebase.ui.auth;

/**
 * Stand-in for FirebaseUI's FirebaseUiException: a sign-in error with its code.
 */
public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
