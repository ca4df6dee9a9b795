/*
 * Binds the fragment_gallery_pager layout, a ConstraintLayout holding a button, a bottom
 * FrameLayout, a ViewPager2 and two app widgets, FadingSnackbar and CustomSwipeRefreshLayout. Both
 * inflate overloads defer to bind, which resolves the five IDs in a fixed order and builds the
 * binding only when each is found. The first ID that cannot be found is reported by resource name
 * in a NullPointerException, so every public field of a returned instance is non-null.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.CustomSwipeRefreshLayout;
import mx.com.lormetro.eventtoapp.ui.widget.FadingSnackbar;

public final class FragmentGalleryPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addPhotosButton;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FadingSnackbar snackbar;

  /**
   * Found as a child by R.id.swipe_refresh_layout rather than being the root itself, unlike the
   * same-named field in FragmentMainBinding.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  private FragmentGalleryPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addPhotosButton, @NonNull FrameLayout bottomBar,
      @NonNull ViewPager2 pager, @NonNull FadingSnackbar snackbar,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addPhotosButton = addPhotosButton;
    this.bottomBar = bottomBar;
    this.pager = pager;
    this.snackbar = snackbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind runs on the same view whether or not it is attached. parent only
    // sets layout params.
    View root = inflater.inflate(R.layout.fragment_gallery_pager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPagerBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID to report it.
    int id;
    // Lookups run add_photos_button, bottom_bar, pager, snackbar, swipe_refresh_layout. If both
    // pager and snackbar were missing, only pager would be reported.
    missingId: {
      id = R.id.add_photos_button;
      MaterialButton addPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.snackbar;
      FadingSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentGalleryPagerBinding((ConstraintLayout) rootView, addPhotosButton,
          bottomBar, pager, snackbar, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
