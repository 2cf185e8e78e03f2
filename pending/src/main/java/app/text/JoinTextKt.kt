package app.text

/**
 * Concatenates the rendered text of each [Token] in the list.
 */
fun List<Token>.joinItems(): String {
  val builder = StringBuilder(size)
  for (item in this) {
    builder.append(Token.Companion.render(item))
  }
  return builder.toString()
}
