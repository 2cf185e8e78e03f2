package cipher;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class TextCipher extends StringDecoder {
    public static class Decoder extends StringDecoder {}

    public static class Scrambler extends StringDecoder {}
}
