package app.timeline2;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class StringLookup extends StringDecoder {
    public static class StringLookupTable extends StringDecoder {}
}
