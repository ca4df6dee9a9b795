/*
 * Binds the speakers layout: a FrameLayout root containing a RecyclerView of speakers and an
 * empty-state text view under the platform empty id. inflate loads R.layout.fragment_speakers and
 * passes the root to bind, which checks the text view first and then the list, throwing with the
 * first missing id.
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

public final class FragmentSpeakersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final RecyclerView recyclerSpeakers;

  private FragmentSpeakersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView empty, @NonNull RecyclerView recyclerSpeakers) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerSpeakers = recyclerSpeakers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, leaving the root's layout_ attributes unresolved until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view handed to bind is always the layout root; addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakersBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Taken from the framework's android.R rather than the app's R, so the layout must use
      // @android:id/empty for this view.
      id = android.R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_speakers;
      RecyclerView recyclerSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpeakers == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // succeeded.
      return new FragmentSpeakersBinding((FrameLayout) rootView, empty, recyclerSpeakers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
