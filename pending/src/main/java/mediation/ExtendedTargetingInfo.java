package mediation;

import java.util.Map;

import nativead.MediationExtras;
import adunit.AdUnitCallback;

/**
 * Additional request targeting parameters.
 */
@Deprecated
public interface ExtendedTargetingInfo extends TargetingInfo {
    /**
     * getExtraParams returns a raw Map, so key and value types are not checked at compile time.
     */
    boolean isRestricted();

    boolean isSecureContent();

    /**
     * Return AdUnit Callbacks.
     *
     * @return the AdUnit Callbacks
     */
    AdUnitCallback getAdUnitCallback();

    /**
     * Return mediation extra params.
     *
     * @return the extra params
     */
    Map getExtraParams();

       @Deprecated
    MediationExtras getRequestParams();

}
