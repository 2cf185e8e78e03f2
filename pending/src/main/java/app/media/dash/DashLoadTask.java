/*
 * A Runnable that, when run, passes its captured DashMediaSource to the static
 * DashMediaSource.XHC.
 */
package app.media.dash;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashLoadTask implements Runnable {

  public final DashMediaSource source;

  public DashLoadTask(DashMediaSource source) {
    this.source = source;
  }

  @Override
  public final void run() {
    DashMediaSource.XHC(source);
  }
}
