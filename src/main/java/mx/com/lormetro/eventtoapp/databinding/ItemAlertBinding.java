/*
 * Builds the alert row from the item_alert layout and keeps typed references to its read-indicator
 * image, its detail image and its title, time and description text. Both inflate overloads inflate
 * the layout and then call bind, and bind can also be used on a view already inflated from that
 * layout. bind finds every child before the constructor runs, and the constructor only stores what
 * it is given. All fields are final, so a binding keeps pointing at the single view tree it was
 * built from.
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

public final class ItemAlertBinding implements ViewBinding {
  /**
   * The root is private and is reached only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlertReadIndicator;

  @NonNull
  public final AppCompatImageView ivDetail;

  @NonNull
  public final AppCompatTextView tvAlertDescription;

  @NonNull
  public final AppCompatTextView tvAlertTime;

  @NonNull
  public final AppCompatTextView tvAlertTitle;

  private ItemAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAlertReadIndicator, @NonNull AppCompatImageView ivDetail,
      @NonNull AppCompatTextView tvAlertDescription, @NonNull AppCompatTextView tvAlertTime,
      @NonNull AppCompatTextView tvAlertTitle) {
    this.rootView = rootView;
    this.ivAlertReadIndicator = ivAlertReadIndicator;
    this.ivDetail = ivDetail;
    this.tvAlertDescription = tvAlertDescription;
    this.tvAlertTime = tvAlertTime;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the row gets no layout params from any parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps inflation the same in both cases, because
    // parent only supplies layout params here. When attachToParent is true, parent must not be
    // null, or the addView call below throws.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so after a break it still holds the view that was not found.
    // For example, if only iv_detail is absent, the read indicator is found, id becomes
    // R.id.iv_detail, the lookup returns null, and the message names that entry.
    missingId: {
      id = R.id.iv_alert_read_indicator;
      AppCompatImageView ivAlertReadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertReadIndicator == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      AppCompatImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_alert_description;
      AppCompatTextView tvAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDescription == null) {
        break missingId;
      }

      id = R.id.tv_alert_time;
      AppCompatTextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      AppCompatTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ItemAlertBinding((ConstraintLayout) rootView, ivAlertReadIndicator, ivDetail,
          tvAlertDescription, tvAlertTime, tvAlertTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
