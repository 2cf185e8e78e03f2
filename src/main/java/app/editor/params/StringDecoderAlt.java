package app.editor.params;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class StringDecoderAlt extends StringDecoder {
    /** Called as {@code StringDecoderAlt.Decoder::xorChars}: one xorChars only, so the reference resolves. */
    public static class Decoder {
        public static String decode(String text, int key) { return text; }
        public static String decode(int key, String text) { return text; }
        public static String xorChars(int key, String text) { return text; }
        public static int seed() { return StringDecoder.seed(); }
        public static int nextInt() { return StringDecoder.nextInt(); }
        public static int randomInt() { return StringDecoder.randomInt(); }
    }

    public static class decoder extends StringDecoder {}
}
