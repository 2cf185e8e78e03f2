/*
 * Click listener that captures an adapter and one Firebase UserInfo when built, so that
 * SignInProviderAdapter.ProviderViewHolder.onUnlinkButtonClick later receives that same UserInfo,
 * the adapter and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ProviderUnlinkClickListener implements View.OnClickListener {
    public final SignInProviderAdapter adapter;
    public final com.google.firebase.auth.UserInfo provider;

    public ProviderUnlinkClickListener(SignInProviderAdapter signInProviderAdapter, com.google.firebase.auth.UserInfo ci) {
        this.adapter = signInProviderAdapter;
        this.provider = ci;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignInProviderAdapter.ProviderViewHolder.onUnlinkButtonClick(this.adapter, this.provider, view);
    }
}
