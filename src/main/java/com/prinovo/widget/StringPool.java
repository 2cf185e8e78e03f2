package com.prinovo.widget;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class StringPool {
    public static class Decoder extends StringDecoder {}
}
