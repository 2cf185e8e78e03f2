package app.timeline2;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class ObfuscatedStrings extends StringDecoder {}
