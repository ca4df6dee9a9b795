/*
 * Binds the place-of-interest detail layout to an object with typed references to its buttons,
 * dividers, text fields, map, pager and layout wrappers. The inflate overloads inflate the layout
 * and defer to bind, which resolves every id in a fixed order before calling the private
 * constructor. The included toolbar is found as a plain view and then handed to
 * ToolbarBinding.bind, so this binding holds a nested binding rather than the view itself. The
 * first id that cannot be found stops construction with an exception naming that id.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.ExpandableLayout;

/**
 * Instances come only from bind. Once built, every public reference points into the single view
 * tree under rootView.
 */
public final class ActivityPlaceInterestDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPoiPhone;

  @NonNull
  public final AppCompatImageButton btnPoiRoute;

  @NonNull
  public final AppCompatButton btnPoiWeb;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerSchedule;

  @NonNull
  public final ExpandableLayout expandable;

  /**
   * A nested ToolbarBinding built from the view with id include, not a raw View. Reach the
   * toolbar's children through it.
   */
  @NonNull
  public final ToolbarBinding include;

  /**
   * The root itself, cast in bind rather than looked up, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapPoi;

  @NonNull
  public final ViewPager pagerPoi;

  @NonNull
  public final AppCompatTextView tvPoiAddress;

  @NonNull
  public final TextView tvPoiCategory;

  @NonNull
  public final AppCompatTextView tvPoiName;

  @NonNull
  public final AppCompatTextView tvPoiRating;

  @NonNull
  public final AppCompatTextView tvPoiSchedule;

  @NonNull
  public final LinearLayout wrapperDays;

  @NonNull
  public final LinearLayout wrapperTime;

  /**
   * Private, so callers must go through inflate or bind, which check each argument for null first.
   */
  private ActivityPlaceInterestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPoiPhone, @NonNull AppCompatImageButton btnPoiRoute,
      @NonNull AppCompatButton btnPoiWeb, @NonNull View dividerPhone,
      @NonNull View dividerSchedule, @NonNull ExpandableLayout expandable,
      @NonNull ToolbarBinding include, @NonNull ConstraintLayout main, @NonNull MapView mapPoi,
      @NonNull ViewPager pagerPoi, @NonNull AppCompatTextView tvPoiAddress,
      @NonNull TextView tvPoiCategory, @NonNull AppCompatTextView tvPoiName,
      @NonNull AppCompatTextView tvPoiRating, @NonNull AppCompatTextView tvPoiSchedule,
      @NonNull LinearLayout wrapperDays, @NonNull LinearLayout wrapperTime) {
    this.rootView = rootView;
    this.btnPoiPhone = btnPoiPhone;
    this.btnPoiRoute = btnPoiRoute;
    this.btnPoiWeb = btnPoiWeb;
    this.dividerPhone = dividerPhone;
    this.dividerSchedule = dividerSchedule;
    this.expandable = expandable;
    this.include = include;
    this.main = main;
    this.mapPoi = mapPoi;
    this.pagerPoi = pagerPoi;
    this.tvPoiAddress = tvPoiAddress;
    this.tvPoiCategory = tvPoiCategory;
    this.tvPoiName = tvPoiName;
    this.tvPoiRating = tvPoiRating;
    this.tvPoiSchedule = tvPoiSchedule;
    this.wrapperDays = wrapperDays;
    this.wrapperTime = wrapperTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceInterestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceInterestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind gets the inflated root, not the parent. Attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_place_interest_detail, parent, false);
    // A null parent combined with attachToParent true fails here, when addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast twice below. Any other root type throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPlaceInterestDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: the earliest one in
      // this sequence wins.
      id = R.id.btn_poi_phone;
      AppCompatButton btnPoiPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPoiPhone == null) {
        break missingId;
      }

      id = R.id.btn_poi_route;
      AppCompatImageButton btnPoiRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnPoiRoute == null) {
        break missingId;
      }

      id = R.id.btn_poi_web;
      AppCompatButton btnPoiWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnPoiWeb == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_schedule;
      View dividerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dividerSchedule == null) {
        break missingId;
      }

      id = R.id.expandable;
      ExpandableLayout expandable = ViewBindings.findChildViewById(rootView, id);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.include;
      // The included view is fetched as a plain View because its contents are resolved by
      // ToolbarBinding rather than here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view is found non-null. Any checks inside ToolbarBinding.bind
      // happen before the remaining lookups below.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // id is not updated for this step because a cast cannot produce a missing view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // mapPoi is only found here, not set up; the binding does nothing beyond holding the
      // reference.
      id = R.id.map_poi;
      MapView mapPoi = ViewBindings.findChildViewById(rootView, id);
      if (mapPoi == null) {
        break missingId;
      }

      id = R.id.pager_poi;
      ViewPager pagerPoi = ViewBindings.findChildViewById(rootView, id);
      if (pagerPoi == null) {
        break missingId;
      }

      id = R.id.tv_poi_address;
      AppCompatTextView tvPoiAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiAddress == null) {
        break missingId;
      }

      id = R.id.tv_poi_category;
      TextView tvPoiCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiCategory == null) {
        break missingId;
      }

      id = R.id.tv_poi_name;
      AppCompatTextView tvPoiName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiName == null) {
        break missingId;
      }

      id = R.id.tv_poi_rating;
      AppCompatTextView tvPoiRating = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiRating == null) {
        break missingId;
      }

      id = R.id.tv_poi_schedule;
      AppCompatTextView tvPoiSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiSchedule == null) {
        break missingId;
      }

      id = R.id.wrapper_days;
      LinearLayout wrapperDays = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDays == null) {
        break missingId;
      }

      id = R.id.wrapper_time;
      LinearLayout wrapperTime = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The argument order must match the
      // constructor's parameter order.
      return new ActivityPlaceInterestDetailBinding((ConstraintLayout) rootView, btnPoiPhone,
          btnPoiRoute, btnPoiWeb, dividerPhone, dividerSchedule, expandable, binding_include, main,
          mapPoi, pagerPoi, tvPoiAddress, tvPoiCategory, tvPoiName, tvPoiRating, tvPoiSchedule,
          wrapperDays, wrapperTime);
    }
    // id holds the first missing id. For example, if everything up to divider_phone is present but
    // divider_schedule is absent, the message ends with <package>:id/divider_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
