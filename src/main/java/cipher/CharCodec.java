package cipher;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class CharCodec extends StringDecoder {}
