/*
 * Unchecked RuntimeException subclass with one empty constructor and no added fields or methods.
 */
package com.prinovo.app.motion.activities.interfaces;

public class SceneHolderActivityKt$handleColorActivityResult$2$ArrayOutOfBoundsException extends RuntimeException {
    public SceneHolderActivityKt$handleColorActivityResult$2$ArrayOutOfBoundsException() {
    }
}
