/*
 * Empty unchecked exception type with no state beyond RuntimeException.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$Exception extends RuntimeException {
}
