/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, not served by the
 * registry this build uses). A plain sign-in stand-in: anonymous sign-in always succeeds with a
 * new anonymous user, held in memory until sign-out. Only what the app calls.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        // Every call makes a new user, whereas Firebase returns an anonymous user who is already
        // signed in.
        final FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public void signOut() {
        currentUser = null;
    }
}
