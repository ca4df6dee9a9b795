/*
 * Binds the fragment_gallery layout, whose FrameLayout root must contain a RecyclerView with ID
 * photo_grid. With only one view to check, bind tests it directly instead of using a labelled
 * block. When the view is absent, bind throws a NullPointerException carrying its resource name.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView photoGrid;

  private FragmentGalleryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView photoGrid) {
    this.rootView = rootView;
    this.photoGrid = photoGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Adding to it happens below when attachToParent is
    // true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id = R.id.photo_grid;
    RecyclerView photoGrid = ViewBindings.findChildViewById(rootView, id);
    if (photoGrid == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException here if the layout's top element is not a FrameLayout.
    return new FragmentGalleryBinding((FrameLayout) rootView, photoGrid);
  }
}
