package com.prinovo.account;

import util.StringDecoder;

/** One of the hidden-text helpers: see {@link StringDecoder}, it decodes nothing. */
public class AccountStrings {
    public static class Decoder extends StringDecoder {}
}
