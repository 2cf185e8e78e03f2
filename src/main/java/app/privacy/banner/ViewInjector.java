/*
 * Injection contract that HiltBannerFragment casts its component to for PrivacyBannerFragment.
 */
package app.privacy.banner;

public interface ViewInjector {

  void inject(PrivacyBannerFragment bannerFragment);
}
