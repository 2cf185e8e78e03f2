/*
 * Records acceptance of the privacy policy by setting the agreed flag in PersistSettings and
 * storing the accepted version number.
 */
package app.priteza.agreement

import app.priteza.usecases.RecordAgreedPRITEZAVersionUseCase
import com.prinovo.app.motion.persist.PersistSettings

class PRITEZAAgreementRecorder : RecordAgreedPRITEZAVersionUseCase {
    override fun recordAgreement(version: Int) {
        PersistSettings.agreedPrivacy = true
        PersistSettings.agreedPrivacyPolicyVersion = version
    }
}
