// Stand-in for Firebase Authentication, a sign-in service that is not served here.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
