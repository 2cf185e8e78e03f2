package app.wellafen;

import java.util.Collections;
import java.util.Set;

/**
 * One of the hidden-text helpers (see {@link util.StringDecoder}); it also holds the table of the
 * effect ids that need a licence, a hidden table that is not decoded, so it reads as empty.
 */
public class StringTable extends text.StringTable {
    public static final Set<String> strings = Collections.emptySet();
}
