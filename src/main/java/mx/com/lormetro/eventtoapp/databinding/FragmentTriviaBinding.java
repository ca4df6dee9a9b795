/*
 * Binds the trivia layout, a ConstraintLayout root with a MaterialCardView under the platform
 * empty id and a RecyclerView for the entries. inflate loads R.layout.fragment_trivia and defers
 * to bind, which finds the card and the list or throws, naming the first one missing.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentTriviaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView empty;

  /**
   * Refers to the root itself, so main and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView triviaList;

  private FragmentTriviaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView empty, @NonNull ConstraintLayout main,
      @NonNull RecyclerView triviaList) {
    this.rootView = rootView;
    this.empty = empty;
    this.main = main;
    this.triviaList = triviaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTriviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTriviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does it by hand so that bind always sees the
    // layout root, and a null parent there throws.
    View root = inflater.inflate(R.layout.fragment_trivia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTriviaBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The empty-state view is a card here yet uses android.R.id.empty, so the view holding that
      // id must be a MaterialCardView or the assignment throws ClassCastException.
      id = android.R.id.empty;
      MaterialCardView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Cast from the root instead of searched for. A root that is not a ConstraintLayout throws
      // here, before the list lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.trivia_list;
      RecyclerView triviaList = ViewBindings.findChildViewById(rootView, id);
      if (triviaList == null) {
        break missingId;
      }

      return new FragmentTriviaBinding((ConstraintLayout) rootView, empty, main, triviaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
