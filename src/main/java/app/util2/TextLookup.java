package app.util2;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class TextLookup {
    public static class StringTable extends text.StringTable {}
}
