/*
 * Binds the fragment_places layout, holding typed references to a RecyclerView and a text view
 * under a FrameLayout root. bind checks recycler_places and then tv_empty_places, throwing a
 * NullPointerException naming whichever is found missing first. An instance therefore exists only
 * when both views are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentPlacesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerPlaces;

  @NonNull
  public final AppCompatTextView tvEmptyPlaces;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private FragmentPlacesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerPlaces, @NonNull AppCompatTextView tvEmptyPlaces) {
    this.rootView = rootView;
    this.recyclerPlaces = recyclerPlaces;
    this.tvEmptyPlaces = tvEmptyPlaces;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attachment is done by hand below and needs
    // parent non-null when requested.
    View root = inflater.inflate(R.layout.fragment_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacesBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID to report it.
    int id;
    // If recycler_places is missing, the block breaks at once and tv_empty_places is never looked
    // up, so the message names recycler_places.
    missingId: {
      id = R.id.recycler_places;
      RecyclerView recyclerPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlaces == null) {
        break missingId;
      }

      id = R.id.tv_empty_places;
      AppCompatTextView tvEmptyPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPlaces == null) {
        break missingId;
      }

      return new FragmentPlacesBinding((FrameLayout) rootView, recyclerPlaces, tvEmptyPlaces);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
