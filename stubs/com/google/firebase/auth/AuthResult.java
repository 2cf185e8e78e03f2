// Stand-in for Firebase Authentication's AuthResult (firebase-auth, not served here): the result
// of a sign-in or re-authentication, which needs the sign-in server.
package com.google.firebase.auth;

public interface AuthResult {
}
