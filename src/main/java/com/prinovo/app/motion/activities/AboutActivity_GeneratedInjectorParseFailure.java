/*
 * RuntimeException subclass adding nothing; its only constructor takes no arguments.
 */
package com.prinovo.app.motion.activities;

public class AboutActivity_GeneratedInjectorParseFailure extends RuntimeException {
    public AboutActivity_GeneratedInjectorParseFailure() { super(); }
}
