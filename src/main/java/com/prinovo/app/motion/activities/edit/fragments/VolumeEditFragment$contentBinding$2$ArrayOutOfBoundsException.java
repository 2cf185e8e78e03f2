/*
 * Empty RuntimeException subclass, matched in catch clauses purely by type.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragment$contentBinding$2$ArrayOutOfBoundsException extends RuntimeException {
}
