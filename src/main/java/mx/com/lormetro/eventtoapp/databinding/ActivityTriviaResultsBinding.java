/*
 * Gives typed access to the views of the trivia results screen layout, which holds a podium with
 * three places, result cards, a participant list, a countdown and prize controls. The inflate
 * overloads build the layout with a LayoutInflater and pass its root to bind. bind looks up every
 * required child by id and builds the instance only when all of them are found. Otherwise it
 * throws, naming the first id it could not find. All fields are final and set once through the
 * private constructor, so an existing instance never has a null view.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.CountdownTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Holding an instance therefore means every view below was found under the root at bind time.
 */
public final class ActivityTriviaResultsBinding implements ViewBinding {
  /**
   * Refers to the same object as the public main field. It stays private so that getRoot is the
   * single accessor for the root through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView congrats;

  @NonNull
  public final ImageView congrats1;

  @NonNull
  public final ImageView congrats2;

  @NonNull
  public final MaterialCardView congratsCard;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This view is the app's own CountdownTextView class. The layout element with this id must be of
   * that class, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final CountdownTextView countdown;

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

  /**
   * This Space comes from androidx.legacy.widget, not android.widget. The view with this id in the
   * layout must be of that class.
   */
  @NonNull
  public final Space guidelineThirdPlace;

  @NonNull
  public final ImageView imgNoWinners;

  @NonNull
  public final MaterialCardView inProgressNoWinnersCard;

  @NonNull
  public final TextView inProgressNoWinnersDescription;

  @NonNull
  public final TextView inProgressNoWinnersTitle;

  @NonNull
  public final View indicator;

  @NonNull
  public final Space keyline;

  /**
   * This is the root view cast to ConstraintLayout, not a child found by id. A missing id can
   * therefore never be caused by this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView noParticipantsWinnersCard;

  @NonNull
  public final TextView noWinnersDescription;

  @NonNull
  public final RecyclerView participants;

  @NonNull
  public final ImageView podium;

  @NonNull
  public final LinearProgressIndicator progressBar;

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
   * Argument order must match the single call in bind exactly. Many parameters share a type such
   * as TextView, so swapping two of them would still compile but would bind the wrong views.
   */
  private ActivityTriviaResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialButton closeButton,
      @NonNull TextView congrats, @NonNull ImageView congrats1, @NonNull ImageView congrats2,
      @NonNull MaterialCardView congratsCard, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CountdownTextView countdown, @NonNull TextView firstPlaceInitials,
      @NonNull TextView firstPlaceIsYou, @NonNull TextView firstPlaceName,
      @NonNull MaterialButton getPrizeButton, @NonNull FrameLayout getPrizeContainer,
      @NonNull Space guidelineThirdPlace, @NonNull ImageView imgNoWinners,
      @NonNull MaterialCardView inProgressNoWinnersCard,
      @NonNull TextView inProgressNoWinnersDescription, @NonNull TextView inProgressNoWinnersTitle,
      @NonNull View indicator, @NonNull Space keyline, @NonNull ConstraintLayout main,
      @NonNull MaterialCardView noParticipantsWinnersCard,
      @NonNull TextView noWinnersDescription, @NonNull RecyclerView participants,
      @NonNull ImageView podium, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView secondPlaceInitials, @NonNull TextView secondPlaceIsYou,
      @NonNull TextView secondPlaceName, @NonNull TextView thirdPlaceInitials,
      @NonNull TextView thirdPlaceIsYou, @NonNull TextView thirdPlaceName,
      @NonNull Toolbar toolbar) {
    // No null checks happen here; bind has already rejected any missing view before it calls this
    // constructor.
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.congrats = congrats;
    this.congrats1 = congrats1;
    this.congrats2 = congrats2;
    this.congratsCard = congratsCard;
    this.coordinatorLayout = coordinatorLayout;
    this.countdown = countdown;
    this.firstPlaceInitials = firstPlaceInitials;
    this.firstPlaceIsYou = firstPlaceIsYou;
    this.firstPlaceName = firstPlaceName;
    this.getPrizeButton = getPrizeButton;
    this.getPrizeContainer = getPrizeContainer;
    this.guidelineThirdPlace = guidelineThirdPlace;
    this.imgNoWinners = imgNoWinners;
    this.inProgressNoWinnersCard = inProgressNoWinnersCard;
    this.inProgressNoWinnersDescription = inProgressNoWinnersDescription;
    this.inProgressNoWinnersTitle = inProgressNoWinnersTitle;
    this.indicator = indicator;
    this.keyline = keyline;
    this.main = main;
    this.noParticipantsWinnersCard = noParticipantsWinnersCard;
    this.noWinnersDescription = noWinnersDescription;
    this.participants = participants;
    this.podium = podium;
    this.progressBar = progressBar;
    this.secondPlaceInitials = secondPlaceInitials;
    this.secondPlaceIsYou = secondPlaceIsYou;
    this.secondPlaceName = secondPlaceName;
    this.thirdPlaceInitials = thirdPlaceInitials;
    this.thirdPlaceIsYou = thirdPlaceIsYou;
    this.thirdPlaceName = thirdPlaceName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root then gets no LayoutParams from a parent, so
   * the container it is later placed in decides its size.
   */
  @NonNull
  public static ActivityTriviaResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityTriviaResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies LayoutParams for
    // the root, and the attach, if any, happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_trivia_results, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this call throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // bind runs on the root after the optional attach, so the lookups see the same tree either
    // way.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing the required ids, not only
   * one made by inflate. Lookups run in a fixed order, and the first missing id stops the method.
   */
  @NonNull
  public static ActivityTriviaResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below it. Success returns
    // from inside the block, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds exactly the id that
      // was not found.
      id = R.id.bottom_sheet;
      // findChildViewById searches beneath rootView. Assigning its result to the declared type
      // casts it, so a view with this id but another class throws ClassCastException rather than
      // taking the missing-id path.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.congrats_2;
      ImageView congrats2 = ViewBindings.findChildViewById(rootView, id);
      if (congrats2 == null) {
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

      id = R.id.countdown;
      CountdownTextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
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

      id = R.id.img_no_winners;
      ImageView imgNoWinners = ViewBindings.findChildViewById(rootView, id);
      if (imgNoWinners == null) {
        break missingId;
      }

      id = R.id.in_progress_no_winners_card;
      MaterialCardView inProgressNoWinnersCard = ViewBindings.findChildViewById(rootView, id);
      if (inProgressNoWinnersCard == null) {
        break missingId;
      }

      id = R.id.in_progress_no_winners_description;
      TextView inProgressNoWinnersDescription = ViewBindings.findChildViewById(rootView, id);
      if (inProgressNoWinnersDescription == null) {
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

      id = R.id.keyline;
      Space keyline = ViewBindings.findChildViewById(rootView, id);
      if (keyline == null) {
        break missingId;
      }

      // This cast runs only after all earlier lookups succeed. If the root is not a
      // ConstraintLayout, it throws ClassCastException here, not the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.no_participants_winners_card;
      MaterialCardView noParticipantsWinnersCard = ViewBindings.findChildViewById(rootView, id);
      if (noParticipantsWinnersCard == null) {
        break missingId;
      }

      id = R.id.no_winners_description;
      TextView noWinnersDescription = ViewBindings.findChildViewById(rootView, id);
      if (noWinnersDescription == null) {
        break missingId;
      }

      id = R.id.participants;
      RecyclerView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.podium;
      ImageView podium = ViewBindings.findChildViewById(rootView, id);
      if (podium == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // rootView is cast again for the private root field. It is the same object as main, so both
      // fields point to one view.
      return new ActivityTriviaResultsBinding((ConstraintLayout) rootView, bottomSheet, closeButton,
          congrats, congrats1, congrats2, congratsCard, coordinatorLayout, countdown,
          firstPlaceInitials, firstPlaceIsYou, firstPlaceName, getPrizeButton, getPrizeContainer,
          guidelineThirdPlace, imgNoWinners, inProgressNoWinnersCard, inProgressNoWinnersDescription,
          inProgressNoWinnersTitle, indicator, keyline, main, noParticipantsWinnersCard,
          noWinnersDescription, participants, podium, progressBar, secondPlaceInitials,
          secondPlaceIsYou, secondPlaceName, thirdPlaceInitials, thirdPlaceIsYou, thirdPlaceName,
          toolbar);
    }
    // Example: if bottom_sheet through keyline are found but no_participants_winners_card is
    // absent, id still holds that id. The message names it, and none of the lookups after it run.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked exception, so a layout that lacks a required id fails at bind time
    // rather than on the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
