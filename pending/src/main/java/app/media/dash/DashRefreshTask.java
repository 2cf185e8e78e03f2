/*
 * A Runnable that, when run, passes its captured DashMediaSource to the static
 * DashMediaSource.V4L.
 */
package app.media.dash;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashRefreshTask implements Runnable {

  public final DashMediaSource source;

  public DashRefreshTask(DashMediaSource source) {
    this.source = source;
  }

  @Override
  public final void run() {
    DashMediaSource.V4L(source);
  }
}
