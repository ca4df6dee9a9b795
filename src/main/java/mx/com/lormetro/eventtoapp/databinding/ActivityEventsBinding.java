/*
 * Binds the events list layout to typed fields: a RecyclerView, a SwipeRefreshLayout, a TextView
 * named empty, a LinearLayout wrapperNoEvents, a MaterialButton btnAcceptNoEvent, and a nested
 * toolbar binding. Inflating always routes through bind, which looks children up in a fixed order.
 * For the included toolbar, bind finds its root view and hands it to ToolbarBinding.bind, so the
 * include field holds a binding rather than a bare view. The first child not found ends the lookup
 * with a NullPointerException naming its id.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAcceptNoEvent;

  @NonNull
  public final TextView empty;

  /**
   * Holds the ToolbarBinding built from the included view, not the View itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView recyclerEvents;

  /**
   * Despite the name, this is the same object as rootView, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEvents;

  @NonNull
  public final LinearLayout wrapperNoEvents;

  private ActivityEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAcceptNoEvent, @NonNull TextView empty,
      @NonNull ToolbarBinding include, @NonNull RecyclerView recyclerEvents,
      @NonNull ConstraintLayout root, @NonNull SwipeRefreshLayout swipeRefreshEvents,
      @NonNull LinearLayout wrapperNoEvents) {
    this.rootView = rootView;
    this.btnAcceptNoEvent = btnAcceptNoEvent;
    this.empty = empty;
    this.include = include;
    this.recyclerEvents = recyclerEvents;
    this.root = root;
    this.swipeRefreshEvents = swipeRefreshEvents;
    this.wrapperNoEvents = wrapperNoEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is only the inflated view and has nothing to do with the root field, which
    // bind sets later. Because attachToRoot is false, the layout root is returned; attaching
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_accept_no_event;
      MaterialButton btnAcceptNoEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptNoEvent == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View, since only its id is checked here. The typed binding comes from
      // ToolbarBinding.bind on the next line, and any exception raised there propagates out of
      // this bind instead of going through the missingId path.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.recycler_events;
      RecyclerView recyclerEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvents == null) {
        break missingId;
      }

      // The root itself fills the root field, so this cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.swipe_refresh_events;
      SwipeRefreshLayout swipeRefreshEvents = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshEvents == null) {
        break missingId;
      }

      id = R.id.wrapper_no_events;
      LinearLayout wrapperNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNoEvents == null) {
        break missingId;
      }

      return new ActivityEventsBinding((ConstraintLayout) rootView, btnAcceptNoEvent, empty,
          binding_include, recyclerEvents, root, swipeRefreshEvents, wrapperNoEvents);
    }
    // Names only the first missing id. For example, if empty and wrapper_no_events are both
    // absent, the message names empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
