/*
 * Declares an unchecked exception that carries no message, cause or extra fields.
 */
package com.prinovo.maineditor.pririno.ui

class PresetPreviewActivityContent3_12_3Exception : RuntimeException()
