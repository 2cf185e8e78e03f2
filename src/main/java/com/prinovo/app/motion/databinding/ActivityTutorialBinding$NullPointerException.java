/*
 * Not java.lang.NullPointerException, so catching that type misses this one.
 */
package com.prinovo.app.motion.databinding;

public class ActivityTutorialBinding$NullPointerException extends RuntimeException {
}
