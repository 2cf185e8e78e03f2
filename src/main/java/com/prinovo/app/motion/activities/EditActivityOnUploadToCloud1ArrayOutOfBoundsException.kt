/*
 * Declares an unchecked exception type with no message or fields.
 */
package com.prinovo.app.motion.activities

class EditActivityOnUploadToCloud1ArrayOutOfBoundsException : RuntimeException()
