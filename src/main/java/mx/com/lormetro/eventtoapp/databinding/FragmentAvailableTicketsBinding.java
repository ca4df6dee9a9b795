/*
 * Binds the available-tickets layout, a FrameLayout root with an empty-state text view and a
 * RecyclerView, to final fields. inflate creates the view tree and passes it to bind. bind
 * resolves both children by ID and builds the binding only if both exist; otherwise it throws with
 * the missing ID's name.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentAvailableTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final RecyclerView recyclerTickets;

  private FragmentAvailableTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView empty, @NonNull RecyclerView recyclerTickets) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerTickets = recyclerTickets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the returned view the layout's root,
    // which bind expects. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_available_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableTicketsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This ID comes from the platform's android.R, not the app's R, so if the view is missing
      // the message reads android:id/empty.
      id = android.R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_tickets;
      RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTickets == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the cast throws ClassCastException, not the missing-view
      // NullPointerException.
      return new FragmentAvailableTicketsBinding((FrameLayout) rootView, empty, recyclerTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
