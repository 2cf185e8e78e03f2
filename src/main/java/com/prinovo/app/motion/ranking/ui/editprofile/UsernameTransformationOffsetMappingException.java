/*
 * Unchecked exception type with an empty body over RuntimeException.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public class UsernameTransformationOffsetMappingException extends RuntimeException {
}
