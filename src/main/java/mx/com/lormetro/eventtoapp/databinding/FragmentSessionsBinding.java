/*
 * Binds the sessions layout: a FrameLayout root with a RecyclerView for the list and a text view
 * under the platform's empty id. inflate loads R.layout.fragment_sessions and passes the root to
 * bind, which must find both children or throw, so the two public fields are never null.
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

public final class FragmentSessionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final RecyclerView recyclerSessions;

  private FragmentSessionsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView empty, @NonNull RecyclerView recyclerSessions) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerSessions = recyclerSessions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below so that bind always
    // gets the layout root, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This id comes from android.R, not the app's R, so the layout must declare the text view as
      // @android:id/empty. If it is missing, the error message names it under the android package.
      id = android.R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_sessions;
      RecyclerView recyclerSessions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSessions == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException otherwise, only after
      // both children were found.
      return new FragmentSessionsBinding((FrameLayout) rootView, empty, recyclerSessions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
