/*
 * Binds the views of the regional scores layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate methods end in bind, and callers holding a root view that is
 * already inflated can call bind directly. bind looks up each required child by resource id in a
 * fixed order and stops at the first one that is absent. Otherwise it passes every view to the
 * private constructor, so an instance only exists when all the views were found. Every field is
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

/**
 * Holds one final reference per required view of the layout. The root is kept private and is
 * exposed only through getRoot, while the public main field refers to the same root object.
 */
public final class ActivityRegionalScoresBinding implements ViewBinding {
  /**
   * Root of the tree the binding was built on. bind casts it to ConstraintLayout, so a root of any
   * other type fails with ClassCastException and no instance is created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialCardView cardViewRegionalScores;

  @NonNull
  public final TextView congrats;

  @NonNull
  public final ImageView congrats1;

  @NonNull
  public final MaterialCardView congratsCard;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView firstPlaceInitials;

  @NonNull
  public final TextView firstPlaceIsYou;

  @NonNull
  public final TextView firstPlaceName;

  @NonNull
  public final MaterialButton getPrizeButton;

  @NonNull
  public final FrameLayout getPrizeContainer;

  @NonNull
  public final Space guidelineThirdPlace;

  @NonNull
  public final TextView inProgressNoWinnersTitle;

  /**
   * Typed as a plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View indicator;

  /**
   * Same object as rootView, because bind fills both from the one root it was given.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView podium;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRegionalScores;

  @NonNull
  public final TextView secondPlaceInitials;

  @NonNull
  public final TextView secondPlaceIsYou;

  @NonNull
  public final TextView secondPlaceName;

  @NonNull
  public final TextView thirdPlaceInitials;

  @NonNull
  public final TextView thirdPlaceIsYou;

  @NonNull
  public final TextView thirdPlaceName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes only views it found. Many adjacent
   * parameters share the type TextView, so a swap in the argument order at the call in bind would
   * still compile. Keep that call in step with this list.
   */
  private ActivityRegionalScoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialCardView cardViewRegionalScores,
      @NonNull TextView congrats, @NonNull ImageView congrats1, @NonNull MaterialCardView congratsCard,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView firstPlaceInitials,
      @NonNull TextView firstPlaceIsYou, @NonNull TextView firstPlaceName,
      @NonNull MaterialButton getPrizeButton, @NonNull FrameLayout getPrizeContainer,
      @NonNull Space guidelineThirdPlace, @NonNull TextView inProgressNoWinnersTitle,
      @NonNull View indicator, @NonNull ConstraintLayout main, @NonNull ImageView podium,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRegionalScores,
      @NonNull TextView secondPlaceInitials, @NonNull TextView secondPlaceIsYou,
      @NonNull TextView secondPlaceName, @NonNull TextView thirdPlaceInitials,
      @NonNull TextView thirdPlaceIsYou, @NonNull TextView thirdPlaceName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardViewRegionalScores = cardViewRegionalScores;
    this.congrats = congrats;
    this.congrats1 = congrats1;
    this.congratsCard = congratsCard;
    this.coordinatorLayout = coordinatorLayout;
    this.firstPlaceInitials = firstPlaceInitials;
    this.firstPlaceIsYou = firstPlaceIsYou;
    this.firstPlaceName = firstPlaceName;
    this.getPrizeButton = getPrizeButton;
    this.getPrizeContainer = getPrizeContainer;
    this.guidelineThirdPlace = guidelineThirdPlace;
    this.inProgressNoWinnersTitle = inProgressNoWinnersTitle;
    this.indicator = indicator;
    this.main = main;
    this.podium = podium;
    this.progressBar = progressBar;
    this.rvRegionalScores = rvRegionalScores;
    this.secondPlaceInitials = secondPlaceInitials;
    this.secondPlaceIsYou = secondPlaceIsYou;
    this.secondPlaceName = secondPlaceName;
    this.thirdPlaceInitials = thirdPlaceInitials;
    this.thirdPlaceIsYou = thirdPlaceIsYou;
    this.thirdPlaceName = thirdPlaceName;
    this.toolbar = toolbar;
  }

  /**
   * Returns the very object held in main, as the ViewBinding contract requires for the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRegionalScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. A non-null parent still lets it build layout params
   * suited to that parent for the root. The root is then added by hand only when attachToParent is
   * true, and bind runs on it either way.
   */
  @NonNull
  public static ActivityRegionalScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_regional_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each required view up by id among the descendants of rootView and returns a binding only
   * if every lookup succeeds.
   */
  @NonNull
  public static ActivityRegionalScoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this label skips the return and falls through to the throw. The checks run in
    // the order listed, so when several views are missing only the first in this order is
    // reported. Example: if congrats_1 and toolbar are both absent, the loop stops at congrats_1
    // and the message names congrats_1.
    missingId: {
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cardViewRegionalScores;
      MaterialCardView cardViewRegionalScores = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRegionalScores == null) {
        break missingId;
      }

      id = R.id.congrats;
      TextView congrats = ViewBindings.findChildViewById(rootView, id);
      if (congrats == null) {
        break missingId;
      }

      id = R.id.congrats_1;
      ImageView congrats1 = ViewBindings.findChildViewById(rootView, id);
      if (congrats1 == null) {
        break missingId;
      }

      id = R.id.congrats_card;
      MaterialCardView congratsCard = ViewBindings.findChildViewById(rootView, id);
      if (congratsCard == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.first_place_initials;
      TextView firstPlaceInitials = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceInitials == null) {
        break missingId;
      }

      id = R.id.first_place_is_you;
      TextView firstPlaceIsYou = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceIsYou == null) {
        break missingId;
      }

      id = R.id.first_place_name;
      TextView firstPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceName == null) {
        break missingId;
      }

      id = R.id.get_prize_button;
      MaterialButton getPrizeButton = ViewBindings.findChildViewById(rootView, id);
      if (getPrizeButton == null) {
        break missingId;
      }

      id = R.id.get_prize_container;
      FrameLayout getPrizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (getPrizeContainer == null) {
        break missingId;
      }

      id = R.id.guideline_third_place;
      Space guidelineThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThirdPlace == null) {
        break missingId;
      }

      id = R.id.in_progress_no_winners_title;
      TextView inProgressNoWinnersTitle = ViewBindings.findChildViewById(rootView, id);
      if (inProgressNoWinnersTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root itself fills main, with no lookup and no null check, so this step can never cause
      // the break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.podium;
      ImageView podium = ViewBindings.findChildViewById(rootView, id);
      if (podium == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRegionalScores;
      RecyclerView rvRegionalScores = ViewBindings.findChildViewById(rootView, id);
      if (rvRegionalScores == null) {
        break missingId;
      }

      id = R.id.second_place_initials;
      TextView secondPlaceInitials = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceInitials == null) {
        break missingId;
      }

      id = R.id.second_place_is_you;
      TextView secondPlaceIsYou = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceIsYou == null) {
        break missingId;
      }

      id = R.id.second_place_name;
      TextView secondPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceName == null) {
        break missingId;
      }

      id = R.id.third_place_initials;
      TextView thirdPlaceInitials = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceInitials == null) {
        break missingId;
      }

      id = R.id.third_place_is_you;
      TextView thirdPlaceIsYou = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceIsYou == null) {
        break missingId;
      }

      id = R.id.third_place_name;
      TextView thirdPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all the lookups above returned non-null views, which is what lets the
      // fields be marked @NonNull.
      return new ActivityRegionalScoresBinding((ConstraintLayout) rootView, bottomSheet,
          cardViewRegionalScores, congrats, congrats1, congratsCard, coordinatorLayout,
          firstPlaceInitials, firstPlaceIsYou, firstPlaceName, getPrizeButton, getPrizeContainer,
          guidelineThirdPlace, inProgressNoWinnersTitle, indicator, main, podium, progressBar,
          rvRegionalScores, secondPlaceInitials, secondPlaceIsYou, secondPlaceName,
          thirdPlaceInitials, thirdPlaceIsYou, thirdPlaceName, toolbar);
    }
    // getResourceName returns "package:type/entry". A missing toolbar therefore reads "Missing
    // required view with ID: mx.com.lormetro.eventtoapp:id/toolbar". The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
