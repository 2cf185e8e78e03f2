/*
 * Marker unchecked exception type distinguished only by its class name.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$openPanel$3$ArrayOutOfBoundsException extends RuntimeException {
}
