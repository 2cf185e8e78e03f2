/*
 * Two int constants, named primary and secondary style, inlined at each use.
 */
package compose.ui;

public final class StyleIds {
    public static final int primaryStyle = 2132083023;
    public static final int secondaryStyle = 2132083114;
}
