/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, not served): the
 * signed-in user that the FirebaseAuth stand-in hands out.
 */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
