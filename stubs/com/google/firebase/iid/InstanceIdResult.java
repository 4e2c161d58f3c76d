package com.google.firebase.iid;

/** Stand-in for Firebase's InstanceIdResult (com.google.firebase.iid), which no registry serves as called: an instance id and its token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
