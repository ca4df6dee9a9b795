/*
 * Binds the fragment_my_itinerary layout, a ConstraintLayout with a text view, an image view, a
 * RecyclerView, a spinner, a CustomSwipeRefreshLayout and a FrameLayout wrapper. The inflate
 * overloads defer to bind, which resolves the six IDs in a fixed order and constructs the binding
 * only once all are found. A missing view ends in a NullPointerException naming the first absent
 * ID, so a returned instance has no null fields.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.CustomSwipeRefreshLayout;

public final class FragmentMyItineraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinnerItineraryDates;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout wrapperSpinner;

  /**
   * Private so the only way to get an instance is through bind's null checks.
   */
  private FragmentMyItineraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView empty, @NonNull AppCompatImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinnerItineraryDates,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout wrapperSpinner) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.spinnerItineraryDates = spinnerItineraryDates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wrapperSpinner = wrapperSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only for layout params, then attaches below if
    // requested.
    View root = inflater.inflate(R.layout.fragment_my_itinerary, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyItineraryBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID to report it.
    int id;
    missingId: {
      // The first check uses the framework ID, so on failure getResourceName reports it under the
      // android package rather than the app's.
      id = android.R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_itinerary_dates;
      AppCompatSpinner spinnerItineraryDates = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItineraryDates == null) {
        break missingId;
      }

      // Here swipe_refresh_layout is a child of the ConstraintLayout root, found like any other
      // view.
      id = R.id.swipe_refresh_layout;
      CustomSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wrapper_spinner;
      FrameLayout wrapperSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSpinner == null) {
        break missingId;
      }

      // All six lookups have passed. The root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new FragmentMyItineraryBinding((ConstraintLayout) rootView, empty, ivArrow,
          recyclerView, spinnerItineraryDates, swipeRefreshLayout, wrapperSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
