/*
 * Holds typed references to the views of the add-photos gallery layout, so callers reach each
 * widget without repeated id lookups. A caller either uses inflate, which builds the layout and
 * passes its root to bind, or calls bind on a root it already has. bind looks up each required
 * child by id and wraps the included toolbar with ToolbarBinding. It fails with a
 * NullPointerException naming the first id it cannot find. The root must be a ConstraintLayout,
 * because both rootView and main are set to that root by a cast.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.FadingSnackbar;

public final class ActivityGalleryAddPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addPhotosButton;

  @NonNull
  public final FrameLayout bottomBar;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by id and wraps it
   * with ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView photoLimit;

  @NonNull
  public final MaterialCardView photoLimitContainer;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView remainingPhotos;

  @NonNull
  public final FadingSnackbar snackbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on.
   */
  private ActivityGalleryAddPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addPhotosButton, @NonNull FrameLayout bottomBar,
      @NonNull ToolbarBinding includeToolbar, @NonNull ConstraintLayout main,
      @NonNull TextView photoLimit, @NonNull MaterialCardView photoLimitContainer,
      @NonNull RecyclerView photoList, @NonNull TextView remainingPhotos,
      @NonNull FadingSnackbar snackbar) {
    this.rootView = rootView;
    this.addPhotosButton = addPhotosButton;
    this.bottomBar = bottomBar;
    this.includeToolbar = includeToolbar;
    this.main = main;
    this.photoLimit = photoLimit;
    this.photoLimitContainer = photoLimitContainer;
    this.photoList = photoList;
    this.remainingPhotos = remainingPhotos;
    this.snackbar = snackbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryAddPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryAddPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true the inflater would return
    // the parent, and bind would then search and cast the wrong view. The parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_gallery_add_photos, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes null and
    // false, so its layout comes back detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryAddPhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.add_photos_button;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none of them has the id.
      MaterialButton addPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // main is the root itself, so it needs no lookup; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.photo_limit;
      TextView photoLimit = ViewBindings.findChildViewById(rootView, id);
      if (photoLimit == null) {
        break missingId;
      }

      id = R.id.photo_limit_container;
      MaterialCardView photoLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoLimitContainer == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.remaining_photos;
      TextView remainingPhotos = ViewBindings.findChildViewById(rootView, id);
      if (remainingPhotos == null) {
        break missingId;
      }

      id = R.id.snackbar;
      FadingSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      return new ActivityGalleryAddPhotosBinding((ConstraintLayout) rootView, addPhotosButton,
          bottomBar, binding_includeToolbar, main, photoLimit, photoLimitContainer, photoList,
          remainingPhotos, snackbar);
    }
    // id still holds the lookup that failed, because each step assigns it before searching. For
    // example, if photo_list is absent, the message ends with its full resource name in
    // package:id/photo_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
