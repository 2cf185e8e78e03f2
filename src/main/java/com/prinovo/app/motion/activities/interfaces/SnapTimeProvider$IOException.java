/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.prinovo.app.motion.activities.interfaces;

public class SnapTimeProvider$IOException extends RuntimeException {
    public SnapTimeProvider$IOException() {
    }
}
