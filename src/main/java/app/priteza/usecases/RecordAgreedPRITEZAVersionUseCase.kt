package app.priteza.usecases

/** Keeps that the user agreed to the privacy policy and terms of [version]. */
interface RecordAgreedPRITEZAVersionUseCase {
    fun recordAgreement(version: Int)
}
