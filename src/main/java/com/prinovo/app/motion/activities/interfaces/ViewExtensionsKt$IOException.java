/*
 * Unchecked RuntimeException subclass that adds no state or behavior of its own.
 */
package com.prinovo.app.motion.activities.interfaces;

public class ViewExtensionsKt$IOException extends RuntimeException {
    public ViewExtensionsKt$IOException() {
    }
}
