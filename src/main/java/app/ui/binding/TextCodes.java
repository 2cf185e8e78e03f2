package app.ui.binding;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class TextCodes extends StringDecoder {
    public static class PrimaryTable extends StringDecoder {}
}
