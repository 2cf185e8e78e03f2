/*
 * Unchecked exception with only the default constructor and no added members.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$binding$2$Exception extends RuntimeException {
}
