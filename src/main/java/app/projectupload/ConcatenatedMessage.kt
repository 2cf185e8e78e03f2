/*
 * Lazily builds a log line from fixed text, the request id and the request JSON.
 */
package app.projectupload

import text.StringTable

class ConcatenatedMessage(private val requestId: String, private val requestJson: String) : () -> String {
    override fun invoke() = buildString { append(StringTable.xorChars("", 2)); append(requestId); append(StringTable.xorChars("", 2537)); append(requestJson) }
}
