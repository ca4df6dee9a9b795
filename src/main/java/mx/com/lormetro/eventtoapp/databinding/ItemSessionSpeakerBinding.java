/*
 * Binds the per-speaker row used inside a session, a LinearLayout with one image and two text
 * views. inflate creates the tree from R.layout.item_session_speaker and passes the root to bind.
 * bind looks up the image, then the name text, then the position text, in that order. It throws
 * naming the first ID it cannot find.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ItemSessionSpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSessionSpeaker;

  @NonNull
  public final AppCompatTextView tvSessionSpeaker;

  @NonNull
  public final AppCompatTextView tvSessionSpeakerPosition;

  /**
   * Private, so instances only come from bind after all three child views have been found.
   */
  private ItemSessionSpeakerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSessionSpeaker, @NonNull AppCompatTextView tvSessionSpeaker,
      @NonNull AppCompatTextView tvSessionSpeakerPosition) {
    this.rootView = rootView;
    this.ivSessionSpeaker = ivSessionSpeaker;
    this.tvSessionSpeaker = tvSessionSpeaker;
    this.tvSessionSpeakerPosition = tvSessionSpeakerPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; the optional addView below does the
    // attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_session_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionSpeakerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order iv_session_speaker, tv_session_speaker,
    // tv_session_speaker_position. If both text views are missing, the error names
    // tv_session_speaker because the search stops there.
    missingId: {
      id = R.id.iv_session_speaker;
      AppCompatImageView ivSessionSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_session_speaker;
      AppCompatTextView tvSessionSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_session_speaker_position;
      AppCompatTextView tvSessionSpeakerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSpeakerPosition == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemSessionSpeakerBinding((LinearLayout) rootView, ivSessionSpeaker,
          tvSessionSpeaker, tvSessionSpeakerPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
