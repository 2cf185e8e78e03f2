/*
 * Unchecked exception with no members, its declaration spanning two lines.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$onViewCreated$lambda$2$$inlined$showKeypad$default$1$ParseException
        extends RuntimeException {
}
