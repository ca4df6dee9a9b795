/*
 * Binds the event detail layout, a CoordinatorLayout root whose only required child is the
 * FrameLayout frame_fragment_event. bind throws a NullPointerException naming that id when the
 * frame is absent; otherwise it wraps the root and the frame.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityEventDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameFragmentEvent;

  @NonNull
  public final CoordinatorLayout main;

  private ActivityEventDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameFragmentEvent, @NonNull CoordinatorLayout main) {
    this.rootView = rootView;
    this.frameFragmentEvent = frameFragmentEvent;
    this.main = main;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned. Attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, frame_fragment_event is the only id the error path can ever report.
    missingId: {
      id = R.id.frame_fragment_event;
      FrameLayout frameFragmentEvent = ViewBindings.findChildViewById(rootView, id);
      if (frameFragmentEvent == null) {
        break missingId;
      }

      // The root doubles as main, so this cast fails with ClassCastException for a root that is
      // not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      return new ActivityEventDetailBinding((CoordinatorLayout) rootView, frameFragmentEvent, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
