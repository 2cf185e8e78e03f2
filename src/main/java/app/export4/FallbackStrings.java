package app.export4;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class FallbackStrings {
    public static class Decoder extends StringDecoder {}
}
