package app.path

/**
 * The paint that a [StrokeShape] is drawn with on the vector canvas. Written from its callers,
 * which hand it on and read none of its settings.
 */
class Paint2
