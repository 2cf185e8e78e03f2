package app.ui.binding;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class Labels {
    public static class LabelTable extends StringDecoder {}
}
