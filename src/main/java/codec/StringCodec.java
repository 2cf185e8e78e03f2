package codec;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class StringCodec extends StringDecoder {
    public static class Decoder extends StringDecoder {}

    public static class Primary extends StringDecoder {}

    public static class shared extends StringDecoder {}
}
