package indexedtext;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class IndexedDecoder extends StringDecoder {}
