package util;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class StringMask extends StringDecoder {}
