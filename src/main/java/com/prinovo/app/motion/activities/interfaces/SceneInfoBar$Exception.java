/*
 * Unchecked exception type with only a no-argument constructor and no message.
 */
package com.prinovo.app.motion.activities.interfaces;

public class SceneInfoBar$Exception extends RuntimeException {
    public SceneInfoBar$Exception() {
    }
}
