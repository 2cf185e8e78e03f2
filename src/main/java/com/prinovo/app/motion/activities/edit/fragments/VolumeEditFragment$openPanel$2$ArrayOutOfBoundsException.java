/*
 * Empty RuntimeException subclass carrying no message, cause or fields.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$openPanel$2$ArrayOutOfBoundsException extends RuntimeException {
}
