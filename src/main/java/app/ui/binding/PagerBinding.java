/*
 * Wraps a layout whose root view is itself a ViewPager2, so there are no children to look up. The
 * one view is exposed twice, through getRoot and through pager. inflate builds the tree, attaches
 * it only when asked, and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import text.StringTable;
import util.StringDecoder;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 pager;

  private PagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558548, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of child lookups, so a null root throws with a
    // message decoded at run time.
    if (rootView == null) {
      int seed;
      throw new NullPointerException(StringDecoder.decode(-75,
          (seed = StringDecoder.seed()) * 2 % seed == 0 ? ""
          : StringTable.decode("", 44)));
    }

    // Throws ClassCastException if the root is not a ViewPager2.
    ViewPager2 pager = (ViewPager2) rootView;

    return new PagerBinding((ViewPager2) rootView, pager);
  }
}
