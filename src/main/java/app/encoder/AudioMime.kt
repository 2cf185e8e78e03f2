/*
 * Lists the audio encodings; AAC is the only one and the default.
 */
package app.encoder

enum class AudioMime { AAC; companion object { val default = AAC } }
