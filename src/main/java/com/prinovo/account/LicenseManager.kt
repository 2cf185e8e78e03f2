/*
 * Declares the licence, purchase and sign-in contract, and nowMillis is its only member with a
 * body, defaulting to the system wall clock. Changing state such as Pro status, cloud benefit
 * values, storage status, creator program, subscription and sign-in is exposed as StateFlow to
 * observe. The other members are one-shot queries or commands, and only reloadLicenses suspends.
 */
package com.prinovo.account

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import app.wellafen.Benefit
import app.wellafen.SkuOffer

import kotlinx.coroutines.flow.StateFlow

/**
 * 授权与订阅管理接口。
 */
interface LicenseManager {
  fun hasActiveLicense(): Boolean

  /** 是否 Pro */
  val isPro: StateFlow<Boolean>

  fun getLicenses(): List<LicenseInfo>

  /** 云端权益数值 */
  fun getCloudBenefitValues(): StateFlow<CloudBenefitValues>

  suspend fun reloadLicenses()

  fun startSignIn(activity: Activity)

  /**
   * The completion callback receives an IapEvent paired with a SkuOffer.
   */
  fun launchPurchaseFlow(purchase: SkuOffer, replaceLastPurchase: Boolean, activity: android.app.Activity, completion: (IapEvent, SkuOffer) -> Unit)

  /**
   * Callers that omit force pass false.
   */
  fun syncPurchases(force: Boolean = false)

  fun refreshLicenses()

  fun getCloudStorageStatus(): StateFlow<CloudStorageStatus>

  fun restorePurchases()

  fun getAccountId(): String

  fun onAuthStateChanged(auth: FirebaseAuth)

  fun signOut()

  fun clearCache()

  fun disconnect()

  fun getBenefits(): Set<Benefit>

  fun isBillingAvailable(): Boolean

  fun init()

  fun getCreatorProgram(): StateFlow<CreatorProgram>

  fun onAppResumed()

  fun getLicenseExpiryMillis(): Long

  /** The clock that licence expiry is measured against. */
  fun nowMillis(): Long = System.currentTimeMillis()

  fun release()

  fun getSubscriptionState(): StateFlow<AccountState>

  fun hasPendingPurchase(): Boolean

  fun isSignedIn(): StateFlow<Boolean>

  /** The signed-in creator's entry in the creator ranking, or null while there is none. */
  fun observeState(): StateFlow<creator.profile.RankingEntry?>
}
