/*
 * Unchecked RuntimeException subclass, outside java.io.IOException, with a null message.
 */
package com.prinovo.app.motion.databinding;

public class BlendModeBinding$IOException extends RuntimeException {
}
