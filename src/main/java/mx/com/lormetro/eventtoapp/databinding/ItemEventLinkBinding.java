/*
 * Builds the event link row from item_event_link: a LinearLayout root holding title, description
 * and URL text views. Both inflate overloads pass the new view to bind. bind resolves the three
 * text views in a fixed order and throws on the first one absent, so a returned binding never has
 * a null field.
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

public final class ItemEventLinkBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLinkDescription;

  @NonNull
  public final AppCompatTextView tvLinkTitle;

  @NonNull
  public final AppCompatTextView tvLinkUrl;

  private ItemEventLinkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLinkDescription, @NonNull AppCompatTextView tvLinkTitle,
      @NonNull AppCompatTextView tvLinkUrl) {
    this.rootView = rootView;
    this.tvLinkDescription = tvLinkDescription;
    this.tvLinkTitle = tvLinkTitle;
    this.tvLinkUrl = tvLinkUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the explicit addView, which requires parent to be non-null
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_event_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventLinkBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Checks tv_link_description, then tv_link_title, then tv_link_url. If the description is
    // missing, the error names it at once and neither other view is searched.
    missingId: {
      id = R.id.tv_link_description;
      AppCompatTextView tvLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDescription == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      AppCompatTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_link_url;
      AppCompatTextView tvLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other type throws ClassCastException.
      return new ItemEventLinkBinding((LinearLayout) rootView, tvLinkDescription, tvLinkTitle,
          tvLinkUrl);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
