/*
 * Open RuntimeException subclass, not java.text.ParseException; SameKindProjectFilter catches it.
 */
package com.prinovo.app.motion.activities.main

open class AddComposableContent1_3_1_1ParseException : RuntimeException()
