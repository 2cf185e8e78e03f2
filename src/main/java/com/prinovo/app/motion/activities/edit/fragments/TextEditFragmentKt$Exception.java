/*
 * Marker RuntimeException subclass distinguished from others only by its class.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragmentKt$Exception extends RuntimeException {
}
