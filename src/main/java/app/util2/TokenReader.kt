package app.util2

import com.prinovo.ext.ParserContext.ArrayOutOfBoundsException

/** Stateful reader that reads tokens from a list of strings one at a time */
class TokenReader(tokens: List<String>) {
    val tokens = tokens
    private var position = 0

    // Position of the next item to read
    fun getPosition(): Int {return position}
    fun setPosition(position: Int) {
        try {
            this.position = position
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    fun isAtFirst(): Boolean = try {
        position == 1
    } catch (e: ArrayOutOfBoundsException) {
        false
    }

    fun isAtEnd(): Boolean = position == tokens.size

    fun peekToken() = if (position < tokens.size) tokens[position] else null

    fun peekFloat() = peekToken()?.toFloatOrNull()

    fun nextFloat(): Float? {
        val result = peekFloat()
        if (result == null) return null
        else position++
        return result
    }

    fun peekChar() = peekToken()?.takeIf { it.length==1 }?.get(0)
    fun skipChar(token: Char) {
        if (peekChar()==token) position++
    }

    fun acceptChar(token: Char): Char? = try {
        if (peekChar()==token) { position++; token } else null
    } catch (e: ArrayOutOfBoundsException) {
        null
    }

    /* Tries to read count floats skipping optional delimiters between them, or returns null if any is missing */
    fun readFloats(count: Int, delimiter: Char): List<Float>? = (1..count).map {
        if (it>1) acceptChar(delimiter)
        nextFloat()
    }.let { floats -> if (floats.any { it == null }) null else floats.requireNoNulls() }
}
