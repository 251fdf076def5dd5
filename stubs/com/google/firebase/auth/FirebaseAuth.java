// Stand-in for Firebase Authentication, a sign-in service that is not served here: it keeps the
// signed-in user for the process and checks no password. The user of an email is the uid before
// its '@', with each '.', '#', '$', '[' or ']' made '_' so that it is a database key.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /**
     * The task comes back already complete, unlike Firebase, whose sign-in task completes later,
     * once the server has answered.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        int at = email.indexOf('@');
        if (at < 1) {
            result.setException(new IllegalArgumentException("The email address is badly formatted."));
        } else {
            FirebaseUser user = new FirebaseUser(email.substring(0, at).replaceAll("[.#$\\[\\]]", "_"));
            currentUser = user;
            result.setResult(() -> user);
        }
        return result.getTask();
    }

    public void signOut() {
        currentUser = null;
    }
}
