/*
 * Binds a small row made of a divider view and a text view inside a LinearLayout. inflate builds
 * it from R.layout.item_speaker_web and passes it to bind. bind finds divider_web and then
 * tv_speaker_web, and throws naming the first one that is absent.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ItemSpeakerWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class with ID divider_web satisfies the lookup.
   */
  @NonNull
  public final View dividerWeb;

  @NonNull
  public final AppCompatTextView tvSpeakerWeb;

  private ItemSpeakerWebBinding(@NonNull LinearLayout rootView, @NonNull View dividerWeb,
      @NonNull AppCompatTextView tvSpeakerWeb) {
    this.rootView = rootView;
    this.dividerWeb = dividerWeb;
    this.tvSpeakerWeb = tvSpeakerWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and must be non-null when attachToParent is true
    // because of the addView below.
    View root = inflater.inflate(R.layout.item_speaker_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakerWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.divider_web;
      // If divider_web is missing, the search stops here and the error names it even when
      // tv_speaker_web is also missing.
      View dividerWeb = ViewBindings.findChildViewById(rootView, id);
      if (dividerWeb == null) {
        break missingId;
      }

      id = R.id.tv_speaker_web;
      AppCompatTextView tvSpeakerWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerWeb == null) {
        break missingId;
      }

      // Reached only when both children are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemSpeakerWebBinding((LinearLayout) rootView, dividerWeb, tvSpeakerWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
