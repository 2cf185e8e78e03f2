/*
 * RuntimeException subclass with only the implicit no-argument constructor.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragmentKt$ArrayOutOfBoundsException extends RuntimeException {
}
