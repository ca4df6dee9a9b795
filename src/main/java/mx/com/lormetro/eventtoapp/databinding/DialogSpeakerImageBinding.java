/*
 * Binds the speaker image dialog layout, rooted at a CoordinatorLayout with two required children:
 * the AppCompatImageView ivSpeakerImageDialog and a Toolbar. Both inflate overloads pass their
 * result to bind, which finds the image view first and the toolbar second. It builds the binding
 * only when both are present, and otherwise throws NullPointerException with the resource name of
 * the first one missing.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class DialogSpeakerImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ivSpeakerImageDialog;

  @NonNull
  public final Toolbar toolbar;

  private DialogSpeakerImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView ivSpeakerImageDialog, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivSpeakerImageDialog = ivSpeakerImageDialog;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeakerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created on its own, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeakerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; attaching needs
    // attachToParent set and a non-null parent.
    View root = inflater.inflate(R.layout.dialog_speaker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeakerImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // The image view is checked before the toolbar, so when both are missing the message names
    // iv_speaker_image_dialog.
    missingId: {
      id = R.id.iv_speaker_image_dialog;
      AppCompatImageView ivSpeakerImageDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerImageDialog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other type throws ClassCastException after
      // both lookups pass.
      return new DialogSpeakerImageBinding((CoordinatorLayout) rootView, ivSpeakerImageDialog,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
