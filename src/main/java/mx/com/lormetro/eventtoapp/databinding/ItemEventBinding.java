/*
 * Builds the event card from item_event: a MaterialCardView root holding an event image and text
 * views for the date range, description, location, name and a today label. Callers either inflate
 * through one of the two overloads or pass an existing view to bind. bind resolves all six
 * children in a fixed order before the constructor runs, and the constructor only stores them.
 * Because the references are final, one binding always serves the same card. When the card is
 * reused for other data, the caller rewrites these views in place.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class ItemEventBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivEventImage;

  @NonNull
  public final AppCompatTextView tvEventDateRange;

  @NonNull
  public final AppCompatTextView tvEventDescription;

  @NonNull
  public final AppCompatTextView tvEventLocation;

  @NonNull
  public final AppCompatTextView tvEventName;

  /**
   * tvToday is bound like the other children, so it must exist in the layout even when the caller
   * hides it.
   */
  @NonNull
  public final AppCompatTextView tvToday;

  private ItemEventBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivEventImage, @NonNull AppCompatTextView tvEventDateRange,
      @NonNull AppCompatTextView tvEventDescription, @NonNull AppCompatTextView tvEventLocation,
      @NonNull AppCompatTextView tvEventName, @NonNull AppCompatTextView tvToday) {
    this.rootView = rootView;
    this.ivEventImage = ivEventImage;
    this.tvEventDateRange = tvEventDateRange;
    this.tvEventDescription = tvEventDescription;
    this.tvEventLocation = tvEventLocation;
    this.tvEventName = tvEventName;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the card has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the view, and the explicit addView below does that
    // only on request. A null parent on that path throws.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run iv_event_image, tv_event_date_range, tv_event_description, tv_event_location,
    // tv_event_name, tv_today. For example, if the first four are found but tv_event_name is null,
    // id holds R.id.tv_event_name when the block breaks, and tv_today is not searched.
    missingId: {
      id = R.id.iv_event_image;
      AppCompatImageView ivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.tv_event_date_range;
      AppCompatTextView tvEventDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDateRange == null) {
        break missingId;
      }

      id = R.id.tv_event_description;
      AppCompatTextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tv_event_location;
      AppCompatTextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      AppCompatTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_today;
      AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Every child is confirmed non-null at this point. The root must still be a
      // MaterialCardView, or the cast throws ClassCastException.
      return new ItemEventBinding((MaterialCardView) rootView, ivEventImage, tvEventDateRange,
          tvEventDescription, tvEventLocation, tvEventName, tvToday);
    }
    // The exception text is "Missing required view with ID: " followed by the resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
