/*
 * Holds typed references to the views of the prize screen layout: the texts, the prize image, a QR
 * image view, a bottom sheet, a spacing guide and the toolbar. inflate builds the layout detached
 * and passes its root to bind, and callers holding a root can call bind directly. bind resolves
 * twelve references. Eleven come from id lookups in field order, and main is the root itself. A
 * missing id ends the lookup chain with a NullPointerException that names it, while a root that is
 * not a ConstraintLayout fails at the cast.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityGetPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView congrats;

  /**
   * A Space from androidx.legacy, not android.widget; the lookup below casts to this class, so the
   * layout must use the same one.
   */
  @NonNull
  public final Space guidelinePrizeImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView prizeDescription;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView redeemText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView youWonA;

  /**
   * Only bind calls this, with every argument already checked non-null; rootView and main are the
   * same instance.
   */
  private ActivityGetPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView congrats,
      @NonNull Space guidelinePrizeImage, @NonNull ImageView imageView,
      @NonNull ConstraintLayout main, @NonNull TextView prizeDescription,
      @NonNull ImageView prizeImage, @NonNull ImageView qr, @NonNull TextView redeemText,
      @NonNull Toolbar toolbar, @NonNull TextView youWonA) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.congrats = congrats;
    this.guidelinePrizeImage = guidelinePrizeImage;
    this.imageView = imageView;
    this.main = main;
    this.prizeDescription = prizeDescription;
    this.prizeImage = prizeImage;
    this.qr = qr;
    this.redeemText = redeemText;
    this.toolbar = toolbar;
    this.youWonA = youWonA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given. The
    // parent is used here only for layout params.
    View root = inflater.inflate(R.layout.activity_get_prize, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; the one-argument inflate passes null
      // with false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPrizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // Each lookup assigns id first, so that a break out of the block leaves id naming the view
      // that was not found.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.congrats;
      TextView congrats = ViewBindings.findChildViewById(rootView, id);
      if (congrats == null) {
        break missingId;
      }

      id = R.id.guideline_prize_image;
      Space guidelinePrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrizeImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No id lookup: findChildViewById searches only below rootView, so the root is taken by
      // cast, and that cast throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.prize_description;
      TextView prizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (prizeDescription == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      // The QR image view is only referenced here; nothing in this binding sets its content.
      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.redeem_text;
      TextView redeemText = ViewBindings.findChildViewById(rootView, id);
      if (redeemText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.you_won_a;
      TextView youWonA = ViewBindings.findChildViewById(rootView, id);
      if (youWonA == null) {
        break missingId;
      }

      return new ActivityGetPrizeBinding((ConstraintLayout) rootView, bottomSheet, congrats,
          guidelinePrizeImage, imageView, main, prizeDescription, prizeImage, qr, redeemText,
          toolbar, youWonA);
    }
    // For example, if bottom_sheet is absent, the first check breaks out with id still set to it,
    // and the message names it in package:id/bottom_sheet form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
