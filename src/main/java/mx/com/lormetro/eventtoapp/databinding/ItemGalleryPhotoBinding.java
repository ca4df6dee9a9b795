/*
 * Holds the views of an inflated card layout: the root card, a like button, a like-count text and
 * a thumbnail image. Both inflate overloads build the tree and pass its root to bind, which looks
 * up the three children by id and either returns a new instance or throws. The fields are final
 * and are set only by the private constructor.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class ItemGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton photoLike;

  @NonNull
  public final TextView photoLikeCount;

  @NonNull
  public final ImageView thumbnail;

  private ItemGalleryPhotoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton photoLike, @NonNull TextView photoLikeCount,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.photoLike = photoLike;
    this.photoLikeCount = photoLikeCount;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and attaching happens
    // below. When attachToParent is true the parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.photo_like;
      ImageButton photoLike = ViewBindings.findChildViewById(rootView, id);
      if (photoLike == null) {
        break missingId;
      }

      id = R.id.photo_like_count;
      TextView photoLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (photoLikeCount == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws.
      return new ItemGalleryPhotoBinding((MaterialCardView) rootView, photoLike, photoLikeCount,
          thumbnail);
    }
    // Turns the id left in id into its resource name for the message. If both photo_like and
    // thumbnail are absent, only photo_like is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
