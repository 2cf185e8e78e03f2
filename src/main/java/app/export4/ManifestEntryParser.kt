package app.export4

object ManifestEntryParser : (String) -> Pair<String, EncodedSample> {
    override fun invoke(line: String): Pair<String, EncodedSample> {
        return parseManifestEntry(line)
    }

    /**
     * Parses a line of up to three colon-separated fields from the manifest file.
     *
     * @param line the line to parse
     *
     * @return the key of the resulting [EncodedSample] paired with the sample
     */
    private fun parseManifestEntry(line: String): Pair<String, EncodedSample> {
        val parts = line.split(':', limit = 3)
        val sample = if (parts.size >= 3) {
            EncodedSample(
                name = parts[2],
                nameUri = parts[0],
                contentUri = parts[1],
            )
        } else {
            EncodedSample(
                name = parts[1],
                nameUri = parts[0],
                contentUri = parts[0],
            )
        }
        return sample.key() to sample
    }

}
