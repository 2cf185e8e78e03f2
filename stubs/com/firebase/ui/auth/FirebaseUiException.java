// Stand-in for FirebaseUI Auth's FirebaseUiException (see AuthUI).
package com.firebase.ui.auth;

import androidx.annotation.NonNull;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int errorCode, @NonNull String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
