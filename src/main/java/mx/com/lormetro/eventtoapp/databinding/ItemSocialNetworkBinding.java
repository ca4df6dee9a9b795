/*
 * Binds a layout whose root is the image view itself, so no child lookup is needed. inflate builds
 * the tree and passes the root to bind, which casts it and stores the same object as both the root
 * and btnSocialNetwork.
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

public final class ItemSocialNetworkBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView btnSocialNetwork;

  private ItemSocialNetworkBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView btnSocialNetwork) {
    this.rootView = rootView;
    this.btnSocialNetwork = btnSocialNetwork;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_social_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialNetworkBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check gives a clear message before
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the button, so both constructor arguments are the same object. A root of
    // another class throws ClassCastException here.
    AppCompatImageView btnSocialNetwork = (AppCompatImageView) rootView;

    return new ItemSocialNetworkBinding((AppCompatImageView) rootView, btnSocialNetwork);
  }
}
