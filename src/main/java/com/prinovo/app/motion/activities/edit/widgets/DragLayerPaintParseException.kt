/*
 * Declares a RuntimeException subtype that takes no message and no cause.
 */
package com.prinovo.app.motion.activities.edit.widgets

class DragLayerPaintParseException : RuntimeException()
