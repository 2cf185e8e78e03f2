/*
 * RuntimeException subclass with no parameters, so it can be told apart only by its type.
 */
package com.prinovo.app.motion.activities

class UploadProfile2IOException : RuntimeException()
