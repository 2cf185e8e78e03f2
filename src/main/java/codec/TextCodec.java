package codec;

/** One of the hidden-text helpers: see {@link util.StringDecoder}, it decodes nothing. */
public class TextCodec extends util.StringDecoder {
    public static class Reader extends StringDecoder {}

    public static class PrimaryTable extends StringDecoder {}

    public static class StringDecoder extends util.StringDecoder {}

    public static class RandomUtils extends util.RandomUtils {}

    public static class Scrambler extends StringDecoder {}
}
