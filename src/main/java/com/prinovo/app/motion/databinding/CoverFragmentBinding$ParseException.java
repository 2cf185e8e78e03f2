/*
 * Unchecked, not java.text.ParseException, created only through the no-argument constructor.
 */
package com.prinovo.app.motion.databinding;

public class CoverFragmentBinding$ParseException extends RuntimeException {
}
