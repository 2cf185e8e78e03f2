/*
 * Empty RuntimeException subclass, usable only through its type in throw and catch.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$refreshMiniFontBrowser$$inlined$sortedBy$1$NullPointerException extends RuntimeException {
}
