package app.ads2

/** Which of the two feature screens a navigation experience opens. */
enum class FeatureKind { PRIMARY, SECONDARY }
