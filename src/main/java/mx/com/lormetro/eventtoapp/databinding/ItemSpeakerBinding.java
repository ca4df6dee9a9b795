/*
 * Binds the speaker list row, a ConstraintLayout with a CircularImageView, a trailing image, and
 * three text views for name, position and company. inflate builds the tree from
 * R.layout.item_speaker and passes it to bind. bind looks up the five children in a fixed order
 * and throws naming the first missing ID.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.CircularImageView;

public final class ItemSpeakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGo;

  /**
   * Typed as the app's own CircularImageView, so the view with this ID in the layout must be that
   * class or the lookup in bind fails.
   */
  @NonNull
  public final CircularImageView ivSpeaker;

  @NonNull
  public final AppCompatTextView tvSpeakerCompany;

  @NonNull
  public final AppCompatTextView tvSpeakerName;

  @NonNull
  public final AppCompatTextView tvSpeakerPosition;

  private ItemSpeakerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGo,
      @NonNull CircularImageView ivSpeaker, @NonNull AppCompatTextView tvSpeakerCompany,
      @NonNull AppCompatTextView tvSpeakerName, @NonNull AppCompatTextView tvSpeakerPosition) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.ivSpeaker = ivSpeaker;
    this.tvSpeakerCompany = tvSpeakerCompany;
    this.tvSpeakerName = tvSpeakerName;
    this.tvSpeakerPosition = tvSpeakerPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order is iv_go, iv_speaker, tv_speaker_company, tv_speaker_name, tv_speaker_position.
    // That order decides which ID the error names when several are missing.
    missingId: {
      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      // The generic result is cast to CircularImageView on assignment, so a plain image view with
      // this ID throws ClassCastException instead of taking the null branch.
      CircularImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_speaker_company;
      AppCompatTextView tvSpeakerCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerCompany == null) {
        break missingId;
      }

      id = R.id.tv_speaker_name;
      AppCompatTextView tvSpeakerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerName == null) {
        break missingId;
      }

      id = R.id.tv_speaker_position;
      AppCompatTextView tvSpeakerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerPosition == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the layout root must be a ConstraintLayout
      // for this cast.
      return new ItemSpeakerBinding((ConstraintLayout) rootView, ivGo, ivSpeaker, tvSpeakerCompany,
          tvSpeakerName, tvSpeakerPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
