package app.util

interface TextSource {
    val label: String
    val description: String
}
