/*
 * Click listener fixed to one AudioCategoryAdapter and one item position; each click forwards
 * both, plus the view, to the adapter's static onItemClick.
 */
package com.prinovo.app.motion.activities.audiobrowser;

import android.view.View;

public final class AudioBucketItemClickListener implements View.OnClickListener {
  public final AudioCategoryAdapter bucket;

  /**
   * Set once at construction, so it keeps this value even if the list changes afterward.
   */
  public final int position;

  public AudioBucketItemClickListener(AudioCategoryAdapter bucket, int position) {
    this.bucket = bucket;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    AudioCategoryAdapter.onItemClick(this.bucket, this.position, view);
  }
}
