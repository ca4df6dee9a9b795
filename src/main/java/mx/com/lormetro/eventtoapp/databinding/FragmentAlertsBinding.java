/*
 * Gives typed, final references to the alerts layout's views: a LinearLayout root holding a
 * RecyclerView, a CustomSwipeRefreshLayout, a SwitchCompat and an empty-state text view. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each child by ID
 * and calls the private constructor only after all four are found, so no instance exists with a
 * missing view.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.CustomSwipeRefreshLayout;

public final class FragmentAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAlerts;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshAlerts;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final AppCompatTextView tvEmptyAlerts;

  private FragmentAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAlerts, @NonNull CustomSwipeRefreshLayout swipeRefreshAlerts,
      @NonNull SwitchCompat switchNotifications, @NonNull AppCompatTextView tvEmptyAlerts) {
    this.rootView = rootView;
    this.recyclerAlerts = recyclerAlerts;
    this.swipeRefreshAlerts = swipeRefreshAlerts;
    this.switchNotifications = switchNotifications;
    this.tvEmptyAlerts = tvEmptyAlerts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. With
    // attachToRoot false, the inflater returns the layout's own root rather than the parent, and
    // bind needs that root. addView then attaches it. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed ID. The
    // lookups run in ID-name order, so if swipe_refresh_alerts and tv_empty_alerts are both
    // absent, the message names only swipe_refresh_alerts.
    missingId: {
      id = R.id.recycler_alerts;
      RecyclerView recyclerAlerts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlerts == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_alerts;
      CustomSwipeRefreshLayout swipeRefreshAlerts = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshAlerts == null) {
        break missingId;
      }

      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.tv_empty_alerts;
      AppCompatTextView tvEmptyAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAlerts == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view exception.
      return new FragmentAlertsBinding((LinearLayout) rootView, recyclerAlerts, swipeRefreshAlerts,
          switchNotifications, tvEmptyAlerts);
    }
    // getResourceName returns the full package:id/entry form that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
