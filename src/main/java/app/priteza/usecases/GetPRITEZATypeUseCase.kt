package app.priteza.usecases

import com.prinovo.priteza.ui.PRITEZAType

/** Tells which notice of the privacy policy and terms the start shows. */
interface GetPRITEZATypeUseCase {
    suspend fun getPRITEZAType(): PRITEZAType
}
