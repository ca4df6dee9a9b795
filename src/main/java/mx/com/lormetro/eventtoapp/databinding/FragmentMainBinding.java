/*
 * Binds the fragment_main layout, whose root is a CustomSwipeRefreshLayout containing a ViewPager
 * with ID pager_sessions. bind looks up that one child and throws a NullPointerException with its
 * resource name if it is absent. The root is reused as the swipeRefreshLayout field, so that field
 * and getRoot return the same object.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.CustomSwipeRefreshLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final ViewPager pagerSessions;

  /**
   * Same object as rootView: it is the layout root, not a child found by ID.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  private FragmentMainBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull ViewPager pagerSessions, @NonNull CustomSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.pagerSessions = pagerSessions;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If asked, the root is attached by addView below, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id = R.id.pager_sessions;
    ViewPager pagerSessions = ViewBindings.findChildViewById(rootView, id);
    if (pagerSessions == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // There is no lookup for the refresh layout; the root view is cast instead, throwing
    // ClassCastException if the layout root is another type.
    CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) rootView;

    return new FragmentMainBinding((CustomSwipeRefreshLayout) rootView, pagerSessions,
        swipeRefreshLayout);
  }
}
