/*
 * Unchecked exception, not java.io.IOException, that declares no fields or methods.
 */
package com.prinovo.share;

public class ShareResultReceiverInfo$IOException extends RuntimeException {}
