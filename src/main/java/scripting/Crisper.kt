package scripting

/** The experiences' script engine ([belbevex.Belbevex]) under the name that its setup takes it by. */
typealias Crisper = belbevex.Belbevex
