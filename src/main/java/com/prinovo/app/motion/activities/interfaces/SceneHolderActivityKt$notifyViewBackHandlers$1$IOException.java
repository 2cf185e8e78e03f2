/*
 * Unchecked exception type whose only constructor is empty and takes no arguments.
 */
package com.prinovo.app.motion.activities.interfaces;

public class SceneHolderActivityKt$notifyViewBackHandlers$1$IOException extends RuntimeException {
    public SceneHolderActivityKt$notifyViewBackHandlers$1$IOException() {
    }
}
