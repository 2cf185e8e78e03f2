/*
 * Unchecked exception type with a single empty constructor and no message.
 */
package com.prinovo.app.motion.activities.interfaces;

public class NO_INFO_BAR$IOException extends RuntimeException {
    public NO_INFO_BAR$IOException() {
    }
}
