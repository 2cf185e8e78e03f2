/*
 * Marker unchecked exception type that holds no data of its own.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$keyableSettings$1$ParseException extends RuntimeException {
}
