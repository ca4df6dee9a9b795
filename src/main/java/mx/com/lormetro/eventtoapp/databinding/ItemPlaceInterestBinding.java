/*
 * Holds the views of an inflated layout with a ConstraintLayout root: an image looked up as
 * btn_place_route, a LinearLayout with id item, and two text views for address and name. Inflating
 * always goes through bind, which looks the four children up by id in that order. It returns a new
 * instance, or throws naming the first child that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ItemPlaceInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnPlaceRoute;

  /**
   * Typed as LinearLayout, so the view found under id item must be a LinearLayout or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatTextView tvPlaceAddress;

  @NonNull
  public final AppCompatTextView tvPlaceName;

  private ItemPlaceInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnPlaceRoute, @NonNull LinearLayout item,
      @NonNull AppCompatTextView tvPlaceAddress, @NonNull AppCompatTextView tvPlaceName) {
    this.rootView = rootView;
    this.btnPlaceRoute = btnPlaceRoute;
    this.item = item;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is created detached, with no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added below, and a null
    // parent then throws on addView.
    View root = inflater.inflate(R.layout.item_place_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceInterestBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_place_route;
      AppCompatImageView btnPlaceRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceRoute == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.tv_place_address;
      AppCompatTextView tvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      AppCompatTextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemPlaceInterestBinding((ConstraintLayout) rootView, btnPlaceRoute, item,
          tvPlaceAddress, tvPlaceName);
    }
    // For example, with only tv_place_address absent, id holds that id here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
