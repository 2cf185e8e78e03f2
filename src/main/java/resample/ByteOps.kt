package resample

/** SincTables names the converter-id hash helper ByteOps; it is [AudioGraph]. */
typealias ByteOps = AudioGraph
