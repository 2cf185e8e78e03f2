package export

/** An exporter that an export factory creates; the sources give it no members. */
interface Exporter<T>
