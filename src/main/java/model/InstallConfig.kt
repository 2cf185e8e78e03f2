package model

/** A state holder that a composable remembers; the sources give it no members. */
class InstallConfig
