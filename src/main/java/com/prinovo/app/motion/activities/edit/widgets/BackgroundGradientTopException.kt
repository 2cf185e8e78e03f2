/*
 * Defines a plain RuntimeException subtype with no added state or message.
 */
package com.prinovo.app.motion.activities.edit.widgets

class BackgroundGradientTopException : RuntimeException()
