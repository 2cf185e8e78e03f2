package debug

import com.dormevan.spidersense.domain.entities.AnalyticsEvent
import functional.Either
import logging.LogEvent

/** Tells the device facts that go with every debug event. */
interface DeviceInfoProvider {
    val deviceInfo: Either<LogEvent, AnalyticsEvent.DeviceInfo>
}
