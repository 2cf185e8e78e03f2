/*
 * Unchecked exception type that extends RuntimeException, not IOException, despite its name.
 */
package com.prinovo.app.motion.activities

class UnlinkProvider3Sub2Sub1IOException : RuntimeException()
