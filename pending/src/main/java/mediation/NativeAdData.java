package mediation;

import android.os.Bundle;
import android.view.View;

import ads.VideoController;
import nativead.NativeImage;

import java.util.List;
import java.util.Map;

/**
 * This is a base class for objects that contain native ad assets.
 */
public abstract class NativeAdData {
    /**
     * The Advertiser.
     */
    private String advertiser;

    /**
     * The Headline.
     */
    private String headline;

    /**
     * List of image objects.
     */
    private List<NativeImage> images;

    /**
     * The Body.
     */
    private String body;

    /**
     * The Call to action.
     */
    private String callToAction;

    /**
     * Image object for app's icon.
     */
    private NativeImage icon;

    /**
     * The Price.
     */
    private Double price;

    /**
     * The Store.
     */
    private String store;

    /**
     * The Star rating.
     */
    private float starRating;

    /**
     * The media view.
     */
    private View mediaView;

    /**
     * The Has video content.
     */
    private boolean videoContent;

    /**
     * Whether impression recording is overridden.
     */
    private boolean overrideImpressionRecording;

    /**
     * Enable program-handled native ad clicks.
     */
    private boolean overrideClickHandling;

    /**
     * The View containing AdChoices logo.
     */
    private View adChoicesView;

    /**
     * The Extras.
     */
    private Bundle extras = new Bundle();

    /**
     * video controller
     */
    private VideoController videoController;

    /**
     * The Mediation adapter class name.
     */
    private String mediationAdapterClassName;

    /**
     * The native ad object.
     */
    private Object nativeAdObject;

    /**
     * Sets the advertiser.
     *
     * @param advertiser the advertiser
     */
    public final void setAdvertiser(String advertiser) {
        // Setters here are final, so subclasses cannot intercept them. Values, null included, are
        // stored as given.
        this.advertiser = advertiser;
    }

    /**
     * Sets the headline.
     *
     * @param headline the headline
     */
    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Sets list of image objects.
     *
     * @param images the images
     */
    public final void setImages(List<NativeImage> images) {
        // The list is kept by reference, not copied, so later changes by the caller show through
        // getImages.
        this.images = images;
    }

    /**
     * Sets the body.
     *
     * @param body the body
     */
    public final void setBody(String body) {
        this.body = body;
    }

    /**
     * Sets the call to action.
     *
     * @param callToAction the call to action
     */
    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    /**
     * Sets image object for app's icon.
     *
     * @param icon the icon
     */
    public final void setIcon(NativeImage icon) {
        this.icon = icon;
    }

    /**
     * Sets the price.
     *
     * @param price the price
     */
    public final void setPrice(Double price) {
        // Boxed, so price may be null, unlike starRating, which is a primitive and defaults to 0.
        this.price = price;
    }

    /**
     * Sets the store.
     *
     * @param store the store
     */
    public final void setStore(String store) {
        this.store = store;
    }

    /**
     * Gets advertiser.
     *
     * @return the advertiser
     */
    public final String getAdvertiser() {
        return advertiser;
    }

    /**
     * Gets headline.
     *
     * @return the headline
     */
    public final String getHeadline() {
        return headline;
    }

    /**
     * Gets images.
     *
     * @return the images
     */
    public final List<NativeImage> getImages() {
        // Returns the stored list itself, which may be null if setImages was never called.
        return images;
    }

    /**
     * Gets body.
     *
     * @return the body
     */
    public final String getBody() {
        return body;
    }

    /**
     * Gets call to action.
     *
     * @return the call to action
     */
    public final String getCallToAction() {
        return callToAction;
    }

    /**
     * Gets app's icon.
     *
     * @return the icon
     */
    public final NativeImage getIcon() {
        return icon;
    }

    /**
     * Gets price.
     *
     * @return the price
     */
    public final Double getPrice() {
        return price;
    }

    /**
     * Gets star rating.
     *
     * @return the star rating
     */
    public float getStarRating() {
        // This getter is not final, unlike most here. The field is never assigned in this class,
        // so the base returns 0 unless a subclass overrides it.
        return starRating;
    }

    /**
     * Gets store.
     *
     * @return the store
     */
    public final String getStore() {
        return store;
    }

    /**
     * Gets the media view.
     *
     * @return the media view
     */
    public View getMediaView() {
        // This class never assigns mediaView, so the base returns null. Subclasses that supply a
        // view override this getter.
        return mediaView;
    }

    /**
     * Has video content.
     *
     * @return the video content
     */
    public boolean getVideoContent() {
        // The field is never assigned here, so the base returns false unless a subclass overrides
        // it.
        return videoContent;
    }

    /**
     * Gets the aspect ratio of media content.
     *
     * @return the aspect ratio of media content
     */
    public float getMediaContentAspectRatio() {
        // The base returns 0. Subclasses that know the ratio override this.
        return 0f;
    }

    /**
     * Gets the aspect ratio of crop image.
     *
     * @return the aspect ratio of crop image
     */
    public float getCropAspectRatio() {
        // The base returns 0, as with the media ratio. Subclasses override to supply a value.
        return 0f;
    }

    /**
     * Sets overriding the click behavior.
     *
     * @param overrideClickHandling the override click handling
     */
    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        // Defaults to false until set.
        this.overrideClickHandling = overrideClickHandling;
    }

    /**
     * Gets overriding the click behavior is enabled.
     *
     * @return the override click handling
     */
    public final boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    /**
     * Gets extras.
     *
     * @return the extras
     */
    public final Bundle getExtras() {
        // The bundle is created with the object and never replaced, so this is never null. Callers
        // add entries to it directly.
        return extras;
    }

    /**
     * Sets the video controller.
     *
     * @param videoController the video controller
     */
    public final void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    /**
     * Gets video controller.
     *
     * @return the video controller
     */
    public final VideoController getVideoController() {
        return videoController;
    }

    /**
     * Sets whether impression recording is overridden.
     *
     * @param overrideImpressionRecording the override impression recording
     */
    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        // Defaults to false until set.
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    /**
     * Gets whether impression recording is overridden.
     *
     * @return the override impression recording
     */
    public final boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    /**
     * Empty hook that subclasses may override; the base does nothing.
     */
    public void trackView(View view) {
    }

    /**
     * Empty hook that pairs with trackView; the base does nothing.
     */
    public void untrackView(View view) {
    }

    /**
     * Sets the mediation adapter class name.
     *
     * @param mediationAdapterClassName the mediation adapter class name
     */
    public final void setMediationAdapterClassName(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    /**
     * Gets mediation adapter class name.
     *
     * @return the mediation adapter class name
     */
    public final String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    /**
     * Sets native ad object.
     *
     * @param nativeAdObject the native ad object
     */
    public final void setNativeAdObject(Object nativeAdObject) {
        // Untyped, so callers must cast to whatever the adapter stored.
        this.nativeAdObject = nativeAdObject;
    }

    /**
     * Gets native ad object.
     *
     * @return the native ad object
     */
    public final Object getNativeAdObject() {
        return nativeAdObject;
    }

    public View getAdChoicesView() {
        return adChoicesView;
    }

    /**
     * Empty by default. Subclasses holding resources override it.
     */
    public void destroy() {
    }

    /**
     * Track views.
     *
     * @param containerView     the container view
     * @param clickableViews    the clickable views
     * @param nonclickableViews the nonclickable views
     */
    public abstract void trackViews(
            View containerView,
            Map<String, View> clickableViews,
            Map<String, View> nonclickableViews);
}
