package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by EditElementListFragmentBase around injection and component lookup.
 */
public class EditElementListFragmentFailure extends RuntimeException {
}
