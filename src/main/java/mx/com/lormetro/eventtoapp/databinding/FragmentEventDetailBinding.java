/*
 * Holds typed references to the 22 child views of the event detail screen under a ScrollView root.
 * These are the event image; the name; the description with its expand button; short and long
 * date, time and location views; a map card with its MapView; webpage and enter-event buttons; and
 * six btn_event_* image buttons. inflate builds the tree and hands its root to bind, which
 * resolves every view by ID in a fixed order. It constructs the binding only after all 22 are
 * found. A single missing ID aborts the whole bind, so the layout must keep every one of these
 * views.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.ExpandableTextView;

public final class FragmentEventDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnEnterEvent;

  /**
   * The six btn_event_* fields (Facebook, Instagram, LinkedIn, route, Twitter, YouTube) are all
   * AppCompatImageButtons. Like every field here, they are final and non-null once bind returns.
   */
  @NonNull
  public final AppCompatImageButton btnEventFacebook;

  @NonNull
  public final AppCompatImageButton btnEventInstagram;

  @NonNull
  public final AppCompatImageButton btnEventLinkedin;

  @NonNull
  public final AppCompatImageButton btnEventRoute;

  @NonNull
  public final AppCompatImageButton btnEventTwitter;

  @NonNull
  public final AppCompatImageButton btnEventYoutube;

  @NonNull
  public final MaterialButton btnWebpage;

  @NonNull
  public final MaterialCardView cvMap;

  @NonNull
  public final AppCompatImageView ivEventImage;

  /**
   * This is typed AppCompatImageButton. The field type must match the class inflated for
   * iv_expand_event_description, because findChildViewById's result is cast on assignment and a
   * mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageButton ivExpandEventDescription;

  @NonNull
  public final MapView mapView;

  /**
   * Typed MaterialButton, as is tvEventDateRangeShort below. bind therefore checks both the
   * presence and the class of these two IDs.
   */
  @NonNull
  public final MaterialButton tvEventDateRangeLong;

  @NonNull
  public final MaterialButton tvEventDateRangeShort;

  @NonNull
  public final ExpandableTextView tvEventDescription;

  @NonNull
  public final AppCompatTextView tvEventLocationLong;

  @NonNull
  public final AppCompatTextView tvEventLocationShort;

  @NonNull
  public final AppCompatTextView tvEventName;

  @NonNull
  public final AppCompatTextView tvEventTimeLong;

  @NonNull
  public final AppCompatTextView tvEventTimeShort;

  @NonNull
  public final LinearLayout wrapperEventDateLong;

  @NonNull
  public final LinearLayout wrapperEventDateShort;

  /**
   * The constructor is private, so instances come only from bind, after all 22 lookups have
   * returned non-null.
   */
  private FragmentEventDetailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnEnterEvent, @NonNull AppCompatImageButton btnEventFacebook,
      @NonNull AppCompatImageButton btnEventInstagram,
      @NonNull AppCompatImageButton btnEventLinkedin, @NonNull AppCompatImageButton btnEventRoute,
      @NonNull AppCompatImageButton btnEventTwitter, @NonNull AppCompatImageButton btnEventYoutube,
      @NonNull MaterialButton btnWebpage, @NonNull MaterialCardView cvMap,
      @NonNull AppCompatImageView ivEventImage,
      @NonNull AppCompatImageButton ivExpandEventDescription, @NonNull MapView mapView,
      @NonNull MaterialButton tvEventDateRangeLong,
      @NonNull MaterialButton tvEventDateRangeShort,
      @NonNull ExpandableTextView tvEventDescription,
      @NonNull AppCompatTextView tvEventLocationLong,
      @NonNull AppCompatTextView tvEventLocationShort, @NonNull AppCompatTextView tvEventName,
      @NonNull AppCompatTextView tvEventTimeLong, @NonNull AppCompatTextView tvEventTimeShort,
      @NonNull LinearLayout wrapperEventDateLong, @NonNull LinearLayout wrapperEventDateShort) {
    this.rootView = rootView;
    this.btnEnterEvent = btnEnterEvent;
    this.btnEventFacebook = btnEventFacebook;
    this.btnEventInstagram = btnEventInstagram;
    this.btnEventLinkedin = btnEventLinkedin;
    this.btnEventRoute = btnEventRoute;
    this.btnEventTwitter = btnEventTwitter;
    this.btnEventYoutube = btnEventYoutube;
    this.btnWebpage = btnWebpage;
    this.cvMap = cvMap;
    this.ivEventImage = ivEventImage;
    this.ivExpandEventDescription = ivExpandEventDescription;
    this.mapView = mapView;
    this.tvEventDateRangeLong = tvEventDateRangeLong;
    this.tvEventDateRangeShort = tvEventDateRangeShort;
    this.tvEventDescription = tvEventDescription;
    this.tvEventLocationLong = tvEventLocationLong;
    this.tvEventLocationShort = tvEventLocationShort;
    this.tvEventName = tvEventName;
    this.tvEventTimeLong = tvEventTimeLong;
    this.tvEventTimeShort = tvEventTimeShort;
    this.wrapperEventDateLong = wrapperEventDateLong;
    this.wrapperEventDateShort = wrapperEventDateShort;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Because attachToRoot is false, the inflater
    // returns the ScrollView root rather than the parent, and bind needs that root. Attaching
    // happens afterwards through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each of the 22 lookups sets id before searching, so a break leaves id naming the failed
    // view. Lookups follow ID-name order: if btn_webpage and tv_event_name are both absent, only
    // btn_webpage is reported.
    missingId: {
      id = R.id.btn_enter_event;
      MaterialButton btnEnterEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterEvent == null) {
        break missingId;
      }

      id = R.id.btn_event_facebook;
      AppCompatImageButton btnEventFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnEventFacebook == null) {
        break missingId;
      }

      id = R.id.btn_event_instagram;
      AppCompatImageButton btnEventInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnEventInstagram == null) {
        break missingId;
      }

      id = R.id.btn_event_linkedin;
      AppCompatImageButton btnEventLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (btnEventLinkedin == null) {
        break missingId;
      }

      id = R.id.btn_event_route;
      AppCompatImageButton btnEventRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnEventRoute == null) {
        break missingId;
      }

      id = R.id.btn_event_twitter;
      AppCompatImageButton btnEventTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnEventTwitter == null) {
        break missingId;
      }

      id = R.id.btn_event_youtube;
      AppCompatImageButton btnEventYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnEventYoutube == null) {
        break missingId;
      }

      id = R.id.btn_webpage;
      MaterialButton btnWebpage = ViewBindings.findChildViewById(rootView, id);
      if (btnWebpage == null) {
        break missingId;
      }

      id = R.id.cv_map;
      MaterialCardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.iv_event_image;
      AppCompatImageView ivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.iv_expand_event_description;
      AppCompatImageButton ivExpandEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandEventDescription == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The MapView is only located here. Nothing in this binding creates or starts the map, so
      // its lifecycle is left to whoever holds the binding.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_event_date_range_long;
      MaterialButton tvEventDateRangeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDateRangeLong == null) {
        break missingId;
      }

      id = R.id.tv_event_date_range_short;
      MaterialButton tvEventDateRangeShort = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDateRangeShort == null) {
        break missingId;
      }

      id = R.id.tv_event_description;
      // The app's own ExpandableTextView. As with every lookup, bind checks only that it is
      // present and of this class.
      ExpandableTextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tv_event_location_long;
      AppCompatTextView tvEventLocationLong = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocationLong == null) {
        break missingId;
      }

      id = R.id.tv_event_location_short;
      AppCompatTextView tvEventLocationShort = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocationShort == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      AppCompatTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_event_time_long;
      AppCompatTextView tvEventTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTimeLong == null) {
        break missingId;
      }

      id = R.id.tv_event_time_short;
      AppCompatTextView tvEventTimeShort = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTimeShort == null) {
        break missingId;
      }

      // The long and short date wrappers are both required. bind fails if either is absent,
      // regardless of which one is visible on screen.
      id = R.id.wrapper_event_date_long;
      LinearLayout wrapperEventDateLong = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEventDateLong == null) {
        break missingId;
      }

      id = R.id.wrapper_event_date_short;
      LinearLayout wrapperEventDateShort = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEventDateShort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ScrollView.
      return new FragmentEventDetailBinding((ScrollView) rootView, btnEnterEvent, btnEventFacebook,
          btnEventInstagram, btnEventLinkedin, btnEventRoute, btnEventTwitter, btnEventYoutube,
          btnWebpage, cvMap, ivEventImage, ivExpandEventDescription, mapView, tvEventDateRangeLong,
          tvEventDateRangeShort, tvEventDescription, tvEventLocationLong, tvEventLocationShort,
          tvEventName, tvEventTimeLong, tvEventTimeShort, wrapperEventDateLong,
          wrapperEventDateShort);
    }
    // The full resource name is resolved only on this failure path, to build the message of the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
