/*
 * Cuts a string into tokens wherever the boundary checker reports a break between neighbouring
 * characters, drops ignorable tokens, then hands each remaining token to action with a TokenReader
 * as receiver.
 */
package app.util2

fun TokenizerConfig.split(data: String, action: TokenReader.(String) -> Unit) {
    val tokens = mutableListOf<String>()
    var sincePos = 0
    for (index in data.indices) {
        val chara = data[index]
        val prevChara = data.getOrNull(index - 1) ?: Char.MIN_VALUE
        // Index 0 never splits, so the MIN_VALUE fallback is never checked; a boundary closes the
        // token ending just before index.
        if (index > 0 && boundaryChecker.isBoundary(prevChara, chara)) {
            val token = data.substring(sincePos,index)
            if (ignorableTokens.none { acceptor -> acceptor.accept(token) })
                tokens.add(token)
            sincePos = index
        }
    }
    // Flushes the final token; empty input yields no tokens.
    if (data.length > sincePos) {
        val token = data.substring(sincePos,data.length)
        if (ignorableTokens.any { acceptor -> acceptor.accept(token) }.not())
            tokens.add(token)
    }
    val tokenReader = TokenReader(tokens)
    while (tokenReader.getPosition() < tokenReader.tokens.size) {
        val position = tokenReader.getPosition()
        // Advancing before the call means the loop resumes from whatever position the reader holds
        // after action returns.
        tokenReader.setPosition(position + 1)
        action(tokenReader,tokenReader.tokens[position])
    }

}
