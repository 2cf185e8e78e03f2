package text;

/** One of the hidden-text helpers: see {@link util.StringDecoder}, it decodes nothing. */
public class StringTable extends util.StringDecoder {
    public static class StringDecoder extends util.StringDecoder {}

    public static class Decoder extends StringDecoder {}

    public static class decoder extends StringDecoder {}
}
