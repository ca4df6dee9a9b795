/*
 * Binds the fragment_image layout, whose whole content is a single AppCompatImageView. No child
 * lookups are made: bind casts the root itself, so getRoot and fragmentImage return the same
 * object.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView fragmentImage;

  /**
   * Both arguments are the same view, since bind passes rootView twice.
   */
  private FragmentImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView fragmentImage) {
    this.rootView = rootView;
    this.fragmentImage = fragmentImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there is no child lookup to fail. A null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    AppCompatImageView fragmentImage = (AppCompatImageView) rootView;

    return new FragmentImageBinding((AppCompatImageView) rootView, fragmentImage);
  }
}
