/*
 * Unchecked RuntimeException subclass that adds no state or behavior of its own.
 */
package com.prinovo.app.motion.activities.interfaces;

public class InfoBarMode$IOException extends RuntimeException {
    public InfoBarMode$IOException() {
    }
}
