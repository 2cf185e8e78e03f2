/*
 * Empty unchecked exception type needing no throws declaration where thrown.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$onViewCreated$1$NullPointerException extends RuntimeException {
}
