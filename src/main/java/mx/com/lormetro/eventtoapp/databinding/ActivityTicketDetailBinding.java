/*
 * Binds the views of the ticket detail layout to typed, non-null fields, so callers reach each
 * view without repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_ticket_detail and hands its root to bind. bind can also be called alone on a
 * tree inflated elsewhere. bind resolves each required child by id in alphabetical order of field
 * name and builds the object only when all are found; the first absent id ends the search with a
 * NullPointerException that names that resource. The toolbar child is wrapped in its own
 * ToolbarBinding, and the root also serves as the main field.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vipulasri.ticketview.TicketView;

import mx.com.lormetro.eventtoapp.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance always describes the single tree it was bound to.
 */
public final class ActivityTicketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * Holds a nested binding built from the included view, not the View itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedeemedDate;

  private ActivityTicketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ToolbarBinding include, @NonNull ImageView ivCheck,
      @NonNull ImageView ivQr, @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull TicketView ticketView, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvRedeemedDate) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.include = include;
    this.ivCheck = ivCheck;
    this.ivQr = ivQr;
    this.main = main;
    this.progressBar = progressBar;
    this.ticketView = ticketView;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvRedeemedDate = tvRedeemedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; attaching is left
    // to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.guideline2;
      // findChildViewById searches the descendants of rootView and returns null for an absent id;
      // its result is cast to the declared type, so a view of another class throws
      // ClassCastException instead of reaching the missing-view report.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // The root itself is the main view, so this cast requires the layout's root to be a
      // ConstraintLayout; no id is set because nothing can go missing here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRedeemedDate;
      TextView tvRedeemedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemedDate == null) {
        break missingId;
      }

      return new ActivityTicketDetailBinding((ConstraintLayout) rootView, guideline2,
          binding_include, ivCheck, ivQr, main, progressBar, ticketView, tvDescription, tvName,
          tvRedeemedDate);
    }
    // id still holds the last id tried, which is the absent one; getResourceName turns it into
    // readable package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
