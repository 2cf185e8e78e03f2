package com.prinovo.app.motion.activities.main.maintabs;

/**
 * Unchecked exception caught by EncodedSample around injection and component lookup.
 */
public class Hilt_MainTabProjectListFragment$ArrayOutOfBoundsException extends RuntimeException {
}
