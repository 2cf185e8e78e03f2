package com.dormevan.concierge.domain.entities

/** How a persistent internal id came to be: made during this run, or read back from storage. */
enum class CreationType { JUST_GENERATED, READ_FROM_FILE }
