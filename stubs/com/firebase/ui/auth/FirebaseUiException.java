// Stand-in for FirebaseUI Auth's FirebaseUiException (see AuthUI).
package com.firebase.ui.auth;

import androidx.annotation.NonNull;

public class FirebaseUiException extends Exception {
    public FirebaseUiException(int errorCode, @NonNull String message) {
        super(message);
    }
}
