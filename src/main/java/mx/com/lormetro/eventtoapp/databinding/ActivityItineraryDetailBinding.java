/*
 * Holds typed references to the views of the itinerary detail layout. These include the name,
 * date, time, location and observation texts, the type icon, the calendar and route buttons, a
 * boarding-pass button, a map and its wrapper, and an included toolbar. inflate builds the layout
 * detached and passes its root to bind, which resolves each child by id in declaration order. The
 * included toolbar is wrapped in its own ToolbarBinding. The first missing id raises a
 * NullPointerException naming it, and the root must be a ConstraintLayout because it also fills
 * the main field.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityItineraryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton boardingPassButton;

  @NonNull
  public final AppCompatImageButton btnAddCalendarItinerary;

  @NonNull
  public final AppCompatImageButton btnItineraryRoute;

  /**
   * A nested binding for the included toolbar layout, built in bind from the view found under
   * R.id.include.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final AppCompatImageView ivItineraryType;

  @NonNull
  public final ConstraintLayout main;

  /**
   * No method in this binding forwards lifecycle events to this MapView; the binding only stores
   * the reference.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Despite its tv prefix this field is a MaterialButton, matching the type its lookup in bind
   * asks for.
   */
  @NonNull
  public final MaterialButton tvItineraryDate;

  @NonNull
  public final AppCompatTextView tvItineraryHelper;

  @NonNull
  public final AppCompatTextView tvItineraryHelperSecondary;

  @NonNull
  public final AppCompatTextView tvItineraryLocation;

  @NonNull
  public final AppCompatTextView tvItineraryName;

  @NonNull
  public final AppCompatTextView tvItineraryTime;

  @NonNull
  public final AppCompatTextView tvObservationsDescription;

  @NonNull
  public final AppCompatTextView tvObservationsTitle;

  @NonNull
  public final LinearLayout wrapperItineraryMap;

  /**
   * Seventeen parameters, seven of them AppCompatTextView in a row. Swapping two of those in the
   * call from bind would still compile but would wire fields to the wrong views, so the order here
   * and in that call must match.
   */
  private ActivityItineraryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton boardingPassButton,
      @NonNull AppCompatImageButton btnAddCalendarItinerary,
      @NonNull AppCompatImageButton btnItineraryRoute, @NonNull ToolbarBinding include,
      @NonNull AppCompatImageView ivItineraryType, @NonNull ConstraintLayout main,
      @NonNull MapView mapView, @NonNull MaterialButton tvItineraryDate,
      @NonNull AppCompatTextView tvItineraryHelper,
      @NonNull AppCompatTextView tvItineraryHelperSecondary,
      @NonNull AppCompatTextView tvItineraryLocation, @NonNull AppCompatTextView tvItineraryName,
      @NonNull AppCompatTextView tvItineraryTime,
      @NonNull AppCompatTextView tvObservationsDescription,
      @NonNull AppCompatTextView tvObservationsTitle,
      @NonNull LinearLayout wrapperItineraryMap) {
    this.rootView = rootView;
    this.boardingPassButton = boardingPassButton;
    this.btnAddCalendarItinerary = btnAddCalendarItinerary;
    this.btnItineraryRoute = btnItineraryRoute;
    this.include = include;
    this.ivItineraryType = ivItineraryType;
    this.main = main;
    this.mapView = mapView;
    this.tvItineraryDate = tvItineraryDate;
    this.tvItineraryHelper = tvItineraryHelper;
    this.tvItineraryHelperSecondary = tvItineraryHelperSecondary;
    this.tvItineraryLocation = tvItineraryLocation;
    this.tvItineraryName = tvItineraryName;
    this.tvItineraryTime = tvItineraryTime;
    this.tvObservationsDescription = tvObservationsDescription;
    this.tvObservationsTitle = tvObservationsTitle;
    this.wrapperItineraryMap = wrapperItineraryMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItineraryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItineraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. With true the parent would be
    // returned and then searched and cast in bind.
    View root = inflater.inflate(R.layout.activity_itinerary_detail, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument overload passes null and
    // false and so always returns a detached view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItineraryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.boarding_pass_button;
      // findChildViewById returns null if no descendant of rootView carries the id, and the block
      // then breaks with id set to this lookup.
      MaterialButton boardingPassButton = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassButton == null) {
        break missingId;
      }

      id = R.id.btn_add_calendar_itinerary;
      AppCompatImageButton btnAddCalendarItinerary = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCalendarItinerary == null) {
        break missingId;
      }

      id = R.id.btn_itinerary_route;
      AppCompatImageButton btnItineraryRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnItineraryRoute == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because the id belongs to the included layout's root; the typed
      // fields come from ToolbarBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind always receives a found view;
      // a failure inside it is reported by that binding, not by the message below.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.iv_itinerary_type;
      AppCompatImageView ivItineraryType = ViewBindings.findChildViewById(rootView, id);
      if (ivItineraryType == null) {
        break missingId;
      }

      // The root itself rather than a child. findChildViewById skips the root, so a cast is used
      // instead, and it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapView;
      // This is the MapView from the Google Play services maps library; a view of another class
      // under this id fails the cast on this assignment.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_itinerary_date;
      // The lookup casts to MaterialButton, so the view under tv_itinerary_date must be a
      // MaterialButton or a subclass of it.
      MaterialButton tvItineraryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryDate == null) {
        break missingId;
      }

      id = R.id.tv_itinerary_helper;
      AppCompatTextView tvItineraryHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryHelper == null) {
        break missingId;
      }

      id = R.id.tv_itinerary_helper_secondary;
      AppCompatTextView tvItineraryHelperSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvItineraryHelperSecondary == null) {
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

      id = R.id.tv_observations_description;
      AppCompatTextView tvObservationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationsDescription == null) {
        break missingId;
      }

      id = R.id.tv_observations_title;
      AppCompatTextView tvObservationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationsTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_itinerary_map;
      LinearLayout wrapperItineraryMap = ViewBindings.findChildViewById(rootView, id);
      if (wrapperItineraryMap == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The same root is passed as both rootView
      // and main, and the toolbar goes in as its binding rather than the raw view.
      return new ActivityItineraryDetailBinding((ConstraintLayout) rootView, boardingPassButton,
          btnAddCalendarItinerary, btnItineraryRoute, binding_include, ivItineraryType, main,
          mapView, tvItineraryDate, tvItineraryHelper, tvItineraryHelperSecondary,
          tvItineraryLocation, tvItineraryName, tvItineraryTime, tvObservationsDescription,
          tvObservationsTitle, wrapperItineraryMap);
    }
    // id still holds the failed lookup. For example, if mapView is missing, every earlier check
    // passed and the message ends with the name in package:id/mapView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
