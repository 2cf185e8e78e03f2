/*
 * Unchecked RuntimeException subclass that adds no state, message or behavior of its own.
 */
package com.prinovo.app.motion.activities.interfaces;

public class SceneHolderActivityKt$registerBackHandler$1$NullPointerException extends RuntimeException {
    public SceneHolderActivityKt$registerBackHandler$1$NullPointerException() {
    }
}
