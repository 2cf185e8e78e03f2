package app.ui.binding;

/** One of the hidden-text helpers: see {@link util.StringDecoder}, it decodes nothing. */
public class LabelCodec extends Labels {}
