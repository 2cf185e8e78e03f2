package app.wellafen

/** A billing error with a code and an optional numeric sub-code. */
interface PurchaseError {
    val code: Int
    val message: String?
    val subCode: Int?
}
