/*
 * RuntimeException subclass adding no fields, so getMessage always returns null.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$onViewCreated$$inlined$afterMeasured$1$IOException extends RuntimeException {
}
