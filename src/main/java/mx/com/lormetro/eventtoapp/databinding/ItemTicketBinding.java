/*
 * Binds the ticket list item layout, exposing its guideline, arrow image, date, description and
 * name texts and the TicketView as final fields. Both inflate overloads delegate to bind after
 * inflation, and bind resolves six child ids in order, returning a new binding only when each one
 * resolves. The first unresolved id stops the search and is reported by resource name in a
 * NullPointerException, so a layout edit that renames or removes one of these ids fails at bind
 * time rather than later.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vipulasri.ticketview.TicketView;

import mx.com.lormetro.eventtoapp.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is only a layout helper, but it is still a required child here, so removing it
   * from the layout breaks bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketDescription;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TicketView ticketView;

  private ItemTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivArrow, @NonNull TextView ticketDate, @NonNull TextView ticketDescription,
      @NonNull TextView ticketName, @NonNull TicketView ticketView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivArrow = ivArrow;
    this.ticketDate = ticketDate;
    this.ticketDescription = ticketDescription;
    this.ticketName = ticketName;
    this.ticketView = ticketView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached, and the root's layout attributes get no container to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields layout params matching that parent, yet
    // returns the item root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Ids are checked in this fixed order, so if both ivArrow and ticketView are absent, the
      // exception names ivArrow, the earlier one.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      TextView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketDescription;
      TextView ticketDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescription == null) {
        break missingId;
      }

      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      return new ItemTicketBinding((ConstraintLayout) rootView, guideline, ivArrow, ticketDate,
          ticketDescription, ticketName, ticketView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // which is more useful in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
