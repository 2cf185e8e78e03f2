package eventinfo

import com.dormevan.pico.domain.internal.PicoBaseInfo
import error.Key2
import functional.Either

/** Gives the time and session that go with an event as it is tracked. */
interface BaseInfoProvider {
    suspend fun getBaseInfo(): Either<Key2, PicoBaseInfo>
}
