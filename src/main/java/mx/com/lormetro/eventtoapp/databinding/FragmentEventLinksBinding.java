/*
 * Binds the fragment_event_links layout, giving typed access to a RecyclerView, a
 * SwipeRefreshLayout and a text view under a FrameLayout root. The inflate overloads end in bind,
 * which checks the three IDs in order. It throws a NullPointerException naming the first one
 * absent, so a returned instance never holds a null field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentEventLinksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerLinks;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLinks;

  @NonNull
  public final AppCompatTextView tvEmptyLinks;

  /**
   * Only bind calls this, after all three views were found.
   */
  private FragmentEventLinksBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerLinks, @NonNull SwipeRefreshLayout swipeRefreshLinks,
      @NonNull AppCompatTextView tvEmptyLinks) {
    this.rootView = rootView;
    this.recyclerLinks = recyclerLinks;
    this.swipeRefreshLinks = swipeRefreshLinks;
    this.tvEmptyLinks = tvEmptyLinks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so parent only supplies layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_event_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventLinksBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID to report it.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.recycler_links;
      RecyclerView recyclerLinks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLinks == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_links;
      SwipeRefreshLayout swipeRefreshLinks = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLinks == null) {
        break missingId;
      }

      id = R.id.tv_empty_links;
      AppCompatTextView tvEmptyLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLinks == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another type.
      return new FragmentEventLinksBinding((FrameLayout) rootView, recyclerLinks, swipeRefreshLinks,
          tvEmptyLinks);
    }
    // Resolves the failing ID to its resource name, so a missing tv_empty_links yields a message
    // ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
