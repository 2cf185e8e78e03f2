/*
 * RuntimeException subclass adding nothing; its only constructor takes no arguments.
 */
package com.prinovo.ads.inject;

public class InterstitialAdLauncherParseFailure extends RuntimeException {
    public InterstitialAdLauncherParseFailure() { super(); }
}
