/*
 * Wraps a layout whose root is a MaterialCardView and that has no children bound by id, so the
 * binding carries only the root.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class AddPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private AddPhotoLayoutBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the view is added to parent only when attachToParent is set,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.add_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhotoLayoutBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, because there are no child ids to look up; a root that is
    // not a MaterialCardView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddPhotoLayoutBinding((MaterialCardView) rootView);
  }
}
