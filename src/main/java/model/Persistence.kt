package model

/** Where an internal id is kept: in storage that is backed up, in storage that isn't, or nowhere. */
enum class Persistence { BACKUP, NON_BACKUP, NONE }
