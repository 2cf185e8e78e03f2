package text;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class TextDecoder extends StringDecoder {
    public static class SecondaryTable extends StringDecoder {}
}
