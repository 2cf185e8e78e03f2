/*
 * Binds a layout whose root ConstraintLayout hosts an ExoPlayer PlayerView. bind finds the
 * PlayerView below the root and stores the root under both rootView and playerContainer. If the
 * PlayerView is absent, bind throws a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import util.StringDecoder;

public final class PlayerLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout playerContainer;

  public final PlayerView playerView;

  private PlayerLayoutBinding(ConstraintLayout rootView, ConstraintLayout playerContainer,
      PlayerView playerView) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PlayerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent's layout parameters apply. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362809;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The container is not searched for: it is the root itself, cast, so a root of another class
      // throws ClassCastException.
      ConstraintLayout playerContainer = (ConstraintLayout) rootView;

      return new PlayerLayoutBinding(playerContainer, playerContainer, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // The message is a decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode(3,
        (seed = StringDecoder.seed()) * 4 % seed != 0 ? StringDecoder.decode(93, "") : "")
        .concat(missingId));
  }
}
