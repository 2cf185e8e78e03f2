/*
 * Unchecked RuntimeException subclass that adds no state or behavior of its own.
 */
package com.prinovo.app.motion.activities.interfaces;

public class SceneHolderActivityKt$IOException extends RuntimeException {
    public SceneHolderActivityKt$IOException() {
    }
}
