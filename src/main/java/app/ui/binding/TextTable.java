package app.ui.binding;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class TextTable {
    public static class Decoder extends StringDecoder {}

    public static class TextDecoder extends text.TextDecoder {}
}
