/*
 * Unchecked exception type whose single empty constructor sets no message and no cause.
 */
package com.prinovo.app.motion.activities.interfaces;

public class SceneHolderActivityKt$handleColorActivityResult$1$ArrayOutOfBoundsException extends RuntimeException {
    public SceneHolderActivityKt$handleColorActivityResult$1$ArrayOutOfBoundsException() {
    }
}
