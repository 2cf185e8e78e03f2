/*
 * Empty unchecked exception type, usable only through its type in catch clauses.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class VolumeEditFragmentKt$onComplete$1$Exception extends RuntimeException {
}
