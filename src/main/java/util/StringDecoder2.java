package util;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class StringDecoder2 extends StringDecoder {}
