// Stand-in for Cloud Storage for Firebase's StorageException (firebase-storage, not served here).
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseException;

/**
 * An error carrying a storage code; offline(), which the library lacks, reports an unreachable
 * server as retry limit exceeded.
 */
public class StorageException extends FirebaseException {
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_RETRY_LIMIT_EXCEEDED = -13030;

    private final int errorCode;

    StorageException(int errorCode, @NonNull String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    static StorageException offline(String path) {
        return new StorageException(ERROR_RETRY_LIMIT_EXCEEDED, "The storage service cannot be reached for " + path,
                new com.google.firebase.FirebaseNetworkException("offline"));
    }
}
