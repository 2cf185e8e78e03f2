/*
 * Binds a search screen under a ConstraintLayout root: a back button, a constraint barrier, a
 * toolbar layout, a results list, a text input and two further lists. inflate builds the tree and
 * hands the root to bind. bind looks up seven children by id in order and throws
 * NullPointerException naming the first missing one. An
 * EffectSearchFragBinding$NullPointerException raised during binding is caught and returns null,
 * so both inflate and bind can yield null. The root also fills searchContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.EffectSearchFragBinding$NullPointerException;
import util.StringDecoder;
import text.TextDecoder;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Holds the root layout itself, set in bind before the search input lookup, rather than a
   * separately found child.
   */
  @Nullable
  public final ConstraintLayout searchContainer;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  private SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull Barrier barrier,
      @NonNull ConstraintLayout toolbarLayout, @NonNull RecyclerView resultsList,
      @Nullable ConstraintLayout searchContainer, @NonNull AppCompatEditText searchInput,
      @NonNull RecyclerView suggestionsList, @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barrier = barrier;
    this.toolbarLayout = toolbarLayout;
    this.resultsList = resultsList;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.suggestionsList = suggestionsList;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the search layout's root. When attachToParent
    // is true, that root is added to parent, which must be non-null, before bind runs.
    View root = inflater.inflate(2131558556, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    try {
      missingId: {
        // Every lookup sets id first, so after any break id names the child that was absent. For
        // example, it is 2131362186 if the back button was found but the barrier was not.
        id = 2131362173;
        AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
          break missingId;
        }

        id = 2131362186;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
          break missingId;
        }

        id = 2131362952;
        ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout == null) {
          break missingId;
        }

        id = 2131362975;
        RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (resultsList == null) {
          break missingId;
        }

        // This cast happens after four children are already found, so a root that is not a
        // ConstraintLayout throws ClassCastException here rather than at the start.
        ConstraintLayout searchContainer = (ConstraintLayout) rootView;
        // Integer.parseInt of "0" returns 0, so the else branch runs: id becomes the search
        // input's id and searchContainer keeps the root.
        if (Integer.parseInt("0") != 0) {
          id = 1;
          searchContainer = null;
        } else {
          id = 2131363589;
        }
        AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
          break missingId;
        }

        id = 2131363590;
        RecyclerView suggestionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (suggestionsList == null) {
          break missingId;
        }

        id = 2131364015;
        RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (historyList == null) {
          break missingId;
        }

        // rootView is cast again here; it is the same object already stored as searchContainer.
        return new SearchFragmentBinding((ConstraintLayout) rootView, backButton, barrier,
            toolbarLayout, resultsList, searchContainer, searchInput, suggestionsList, historyList);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringDecoder.decode((seed = StringDecoder.seed()) * 3 % seed == 0
          ? "" : TextDecoder.decode(82, ""), 58).concat(missingId));
    } catch (EffectSearchFragBinding$NullPointerException e) {
      return null;
    }
  }
}
