/*
 * Binds the photo upload banner, a MaterialCardView containing a notice TextView. Unlike the other
 * fields, the container is not found by id: bind casts the root itself, so photoLimitContainer and
 * getRoot refer to the same card. Only the notice is searched for, and its absence raises a
 * NullPointerException naming its id.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class ItemUploadPhotosBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView photoLimitContainer;

  @NonNull
  public final TextView photoLimitNotice;

  private ItemUploadPhotosBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView photoLimitContainer, @NonNull TextView photoLimitNotice) {
    this.rootView = rootView;
    this.photoLimitContainer = photoLimitContainer;
    this.photoLimitNotice = photoLimitNotice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadPhotosBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPhotosBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_photos_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPhotosBannerBinding bind(@NonNull View rootView) {
    // The root card itself serves as the photo limit container.
    MaterialCardView photoLimitContainer = (MaterialCardView) rootView;

    // findChildViewById looks through the root's children and their subtrees but does not test the
    // root's own id, so the root has to be taken directly as above.
    int id;
    missingId: {
      id = R.id.photo_limit_notice;
      TextView photoLimitNotice = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, this is the only path to the exception below.
      if (photoLimitNotice == null) {
        break missingId;
      }

      // rootView is cast twice to the same type, so both the root field and photoLimitContainer
      // hold the same object.
      return new ItemUploadPhotosBannerBinding((MaterialCardView) rootView, photoLimitContainer,
          photoLimitNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
