/*
 * Binds the upload photo item, whose root is a MaterialCardView holding a delete ImageButton and a
 * photo ImageView. inflate builds the card from its layout and hands it to bind, which requires
 * both children and checks the delete button before the photo. It throws for whichever id it fails
 * to find first. getRoot returns the card with its concrete type, so callers can use card methods
 * without casting.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class ItemUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton deletePhotoButton;

  @NonNull
  public final ImageView photo;

  private ItemUploadPhotoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton deletePhotoButton, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.deletePhotoButton = deletePhotoButton;
    this.photo = photo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the card layout params suited to that
    // parent, while the card itself is what gets returned and bound.
    View root = inflater.inflate(R.layout.item_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delete_photo_button;
      ImageButton deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new ItemUploadPhotoBinding((MaterialCardView) rootView, deletePhotoButton, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
