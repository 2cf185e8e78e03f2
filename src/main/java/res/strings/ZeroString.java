package res.strings;

/** One of the app's hidden texts (the home screen's label); like the others, it reads as stored: empty. */
public final class ZeroString {
    public static final String value = "";

    private ZeroString() {}
}
