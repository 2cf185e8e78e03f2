/*
 * RuntimeException subclass whose instances always lack a message and cause.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$afterMeasured$1$NullPointerException extends RuntimeException {
}
