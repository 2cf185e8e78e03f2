package app.logging2

data class StackFrameInfo(
    val type: Class<*>,
    val fileName: String?,
    val lineNumber: Int?
)
