package common

/** What an export factory hands back for an exporter it creates; the sources give it no members. */
interface AudioGraph<out E, out V>
