package com.prinovo.app.motion.scene.strings;

/** One of the holders of the app's hidden texts, read by callers of the hidden-text helpers ({@link util.StringDecoder}).
 * It holds no text: each text is empty, as the helpers decode nothing. */
public final class MotionConstants {
    private MotionConstants() {}

    public static final String encodedValue12 = "";
    public static final String encodedValue33 = "";
}
