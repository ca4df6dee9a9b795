/*
 * Holds the MaterialCardView root of an inflated card and ten of its child views: two image
 * buttons, a type icon, five text views, and two plain views looked up as divider and side_color.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up each child by id
 * in a fixed order and returns a new instance only when all ten are found. The fields are final
 * and are set once by the private constructor, whose parameters follow the same order as the
 * lookups.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class ItemItineraryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnAddCalendarItinerary;

  @NonNull
  public final AppCompatImageButton btnFavItinerary;

  /**
   * Bound as a plain View, so any view type with this id is accepted and only View methods are
   * available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivItineraryType;

  /**
   * Also a plain View, like divider.
   */
  @NonNull
  public final View sideColor;

  @NonNull
  public final AppCompatTextView tvItineraryDetail;

  @NonNull
  public final AppCompatTextView tvItineraryLocation;

  @NonNull
  public final AppCompatTextView tvItineraryName;

  @NonNull
  public final AppCompatTextView tvItineraryTime;

  @NonNull
  public final AppCompatTextView tvItineraryType;

  private ItemItineraryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnAddCalendarItinerary,
      @NonNull AppCompatImageButton btnFavItinerary, @NonNull View divider,
      @NonNull AppCompatImageView ivItineraryType, @NonNull View sideColor,
      @NonNull AppCompatTextView tvItineraryDetail,
      @NonNull AppCompatTextView tvItineraryLocation, @NonNull AppCompatTextView tvItineraryName,
      @NonNull AppCompatTextView tvItineraryTime, @NonNull AppCompatTextView tvItineraryType) {
    this.rootView = rootView;
    this.btnAddCalendarItinerary = btnAddCalendarItinerary;
    this.btnFavItinerary = btnFavItinerary;
    this.divider = divider;
    this.ivItineraryType = ivItineraryType;
    this.sideColor = sideColor;
    this.tvItineraryDetail = tvItineraryDetail;
    this.tvItineraryLocation = tvItineraryLocation;
    this.tvItineraryName = tvItineraryName;
    this.tvItineraryTime = tvItineraryTime;
    this.tvItineraryType = tvItineraryType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. When it is true, the root is added on the next
    // line instead, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItineraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If several views are missing, only the first in this order is reported. For example, if both
    // tv_itinerary_name and divider are absent, the exception names divider, since it is checked
    // third.
    missingId: {
      id = R.id.btn_add_calendar_itinerary;
      // findChildViewById returns a generic type, so the cast to AppCompatImageButton happens on
      // this assignment. A view with this id of another type throws ClassCastException here rather
      // than being reported as missing.
      AppCompatImageButton btnAddCalendarItinerary = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCalendarItinerary == null) {
        break missingId;
      }

      id = R.id.btn_fav_itinerary;
      AppCompatImageButton btnFavItinerary = ViewBindings.findChildViewById(rootView, id);
      if (btnFavItinerary == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_itinerary_type;
      AppCompatImageView ivItineraryType = ViewBindings.findChildViewById(rootView, id);
      if (ivItineraryType == null) {
        break missingId;
      }

      id = R.id.side_color;
      View sideColor = ViewBindings.findChildViewById(rootView, id);
      if (sideColor == null) {
        break missingId;
      }

      id = R.id.tv_itinerary_detail;
      AppCompatTextView tvItineraryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryDetail == null) {
        break missingId;
      }

      id = R.id.tv_itinerary_location;
      AppCompatTextView tvItineraryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryLocation == null) {
        break missingId;
      }

      id = R.id.tv_itinerary_name;
      AppCompatTextView tvItineraryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryName == null) {
        break missingId;
      }

      id = R.id.tv_itinerary_time;
      AppCompatTextView tvItineraryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryTime == null) {
        break missingId;
      }

      id = R.id.tv_itinerary_type;
      AppCompatTextView tvItineraryType = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryType == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must itself be a MaterialCardView, or
      // this cast throws.
      return new ItemItineraryBinding((MaterialCardView) rootView, btnAddCalendarItinerary,
          btnFavItinerary, divider, ivItineraryType, sideColor, tvItineraryDetail,
          tvItineraryLocation, tvItineraryName, tvItineraryTime, tvItineraryType);
    }
    // id still holds the first id whose lookup failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
