package cipher;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class StringCipher extends StringDecoder {
    public static class Decoder extends StringDecoder {}
}
