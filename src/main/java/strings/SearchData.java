package strings;

/** One of the hidden-text helpers: see {@link util.StringDecoder}, it decodes nothing. */
public class SearchData extends util.StringDecoder {
    public static String searchIndex(int key, String text) { return text; }
}
