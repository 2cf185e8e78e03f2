package com.prinovo.account;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class StringTables extends StringDecoder {
    public static class StringTableHelper extends StringDecoder {}
}
