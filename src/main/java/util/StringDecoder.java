package util;

/**
 * Stand-in for the app's hidden-text helpers. The app hides many of its strings behind calls such as
 * {@code StringDecoder.decode("", 42)}; this stand-in decodes nothing and holds no text: each call hands
 * back the text it is given. The seeds and keys it hands out are one fixed non-zero number, so the guards
 * the callers build from them ({@code key * 2 % key}) never divide by zero and keep their branch.
 * The other helper names (StringTable, StringCipher, TextDecoder ...) extend this class and add nothing.
 */
public class StringDecoder {
    private static final int KEY = 1;

    public static String decode(String text, int key) { return text; }
    public static String decode(int key, String text) { return text; }
    public static String xorChars(String text, int key) { return text; }
    public static String xorChars(int key, String text) { return text; }
    public static String decodeString(String text, int key) { return text; }
    public static String decodeString(int key, String text) { return text; }
    public static String decrypt(String text, int key) { return text; }
    public static String decrypt(int key, String text) { return text; }
    public static String decipher(String text, int key) { return text; }
    public static String decipher(int key, String text) { return text; }
    public static String h(String text, int key) { return text; }
    public static String h(int key, String text) { return text; }
    public static String transform(String text, int key) { return text; }
    public static String transform(int key, String text) { return text; }
    public static String lookup(String text, int key) { return text; }
    public static String lookup(int key, String text) { return text; }
    public static String scramble(int key, String text) { return text; }
    public static String shift(String text, int key) { return text; }
    public static String shiftChars(String text, int key) { return text; }
    public static String getString(String text, int key) { return text; }
    public static String decodeSlice(String text, int key) { return text; }
    public static String obf(String text, int key) { return text; }
    public static String decr(String text, int key) { return text; }
    public static String encode(String text, int key) { return text; }
    public static String unmask(String text, int key) { return text; }
    public static String unmask(int key, String text) { return text; }
    public static String check(String text, int key) { return text; }

    public static int seed() { return KEY; }
    public static int key() { return KEY; }
    public static int randomInt() { return KEY; }
    public static int nextInt() { return KEY; }
    public static int nextKey() { return KEY; }
    public static int keySeed() { return KEY; }
    public static int checkValue() { return KEY; }
    public static int nextSeed() { return KEY; }
    public static int base() { return KEY; }
    public static int opaqueValue() { return KEY; }
    public static int guardValue() { return KEY; }
    public static int nextIndex() { return KEY; }
    public static int nextValue() { return KEY; }
    public static int inhibitedRandomInt() { return KEY; }
    public static int tableSize() { return KEY; }
    public static int getSeed() { return KEY; }

    public static class Codec extends StringDecoder {}

    public static class table extends StringDecoder {}

    public static class PrimaryTable extends StringDecoder {}

    public static class RandomUtils extends util.RandomUtils {}

    /** Called as {@code StringDecoder.Table::xorChars}: one xorChars only, so the reference resolves. */
    public static class Table {
        public static String decode(String text, int key) { return text; }
        public static String decode(int key, String text) { return text; }
        public static String xorChars(String text, int key) { return text; }
        public static int seed() { return KEY; }
    }
}
