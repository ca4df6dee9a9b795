/*
 * Binds the tickets layout, whose root is a CustomSwipeRefreshLayout wrapping a ViewPager. inflate
 * loads R.layout.fragment_tickets and passes the root to bind. With only one child to find, bind
 * checks it directly and throws at once if it is absent, without the labelled block the other
 * bindings use.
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

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final ViewPager pagerTickets;

  /**
   * The same object as the one returned by getRoot, because bind assigns both from rootView.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  private FragmentTicketsBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull ViewPager pagerTickets, @NonNull CustomSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.pagerTickets = pagerTickets;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; attaching then happens by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    int id = R.id.pager_tickets;
    ViewPager pagerTickets = ViewBindings.findChildViewById(rootView, id);
    if (pagerTickets == null) {
      // When the pager is absent, the message ends in id/pager_tickets.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast rather than looked up because this view is the root; a root of another class throws
    // ClassCastException here, after the pager check has passed.
    CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) rootView;

    return new FragmentTicketsBinding((CustomSwipeRefreshLayout) rootView, pagerTickets,
        swipeRefreshLayout);
  }
}
