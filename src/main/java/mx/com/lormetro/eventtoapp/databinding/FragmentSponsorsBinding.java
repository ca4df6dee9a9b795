/*
 * Binds the sponsors layout, where a FrameLayout root contains a SwipeRefreshLayout, a
 * RecyclerView and an empty-state text view. Unlike the profile screen, the swipe-refresh view
 * here is a child found by id, not the root, so it and getRoot refer to different views. inflate
 * loads R.layout.fragment_sponsors and defers to bind, which throws with the name of the first
 * missing child.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentSponsorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerSponsors;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSponsors;

  @NonNull
  public final AppCompatTextView tvEmptySponsors;

  private FragmentSponsorsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerSponsors,
      @NonNull SwipeRefreshLayout swipeRefreshSponsors,
      @NonNull AppCompatTextView tvEmptySponsors) {
    this.rootView = rootView;
    this.recyclerSponsors = recyclerSponsors;
    this.swipeRefreshSponsors = swipeRefreshSponsors;
    this.tvEmptySponsors = tvEmptySponsors;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes go unresolved; the caller attaches and
    // sizes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the view passed to bind is the layout root in
    // both branches; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_sponsors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsorsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checks run list, refresh layout, then empty text, and a failed lookup skips the rest.
      id = R.id.recycler_sponsors;
      RecyclerView recyclerSponsors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSponsors == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_sponsors;
      SwipeRefreshLayout swipeRefreshSponsors = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSponsors == null) {
        break missingId;
      }

      id = R.id.tv_empty_sponsors;
      AppCompatTextView tvEmptySponsors = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySponsors == null) {
        break missingId;
      }

      // Assumes a FrameLayout root; another root type surfaces as ClassCastException only after
      // all three children were found.
      return new FragmentSponsorsBinding((FrameLayout) rootView, recyclerSponsors,
          swipeRefreshSponsors, tvEmptySponsors);
    }
    // For a layout lacking the empty-state text, the message ends in id/tv_empty_sponsors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
