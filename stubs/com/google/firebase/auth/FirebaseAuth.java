package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth), which no registry serves as
 * the app calls it. A sign-in service is not rebuilt: nobody is signed in until setCurrentUser is
 * called.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(FirebaseUser user) {
        currentUser = user;
    }

    public void signOut() {
        currentUser = null;
    }
}
