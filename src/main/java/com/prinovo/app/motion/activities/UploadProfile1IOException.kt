/*
 * Unchecked exception that extends RuntimeException rather than IOException and has no message.
 */
package com.prinovo.app.motion.activities

class UploadProfile1IOException : RuntimeException()
