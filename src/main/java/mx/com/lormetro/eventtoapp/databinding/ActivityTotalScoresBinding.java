/*
 * Maps the total-scores layout onto 31 public, non-null view fields, so an activity can fill in
 * the score screen without its own lookups. inflate builds the tree from
 * R.layout.activity_total_scores and passes the root to bind. bind can also be called directly on
 * a tree inflated elsewhere. bind tries each id in turn and constructs the object only after every
 * one is present; the first absent id ends the search with a NullPointerException that names it.
 * The root is stored twice, as the private rootView returned by getRoot and as the public main
 * field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

/**
 * Every field is final and assigned once, so a binding always describes the single tree it was
 * bound to; binding another tree means calling bind again.
 */
public final class ActivityTotalScoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capital letter of its id, R.id.TotalScoresTwo, unlike the other fields.
   */
  @NonNull
  public final ConstraintLayout TotalScoresTwo;

  /**
   * cardViewTotalOne to cardViewTotalFour and cardViewTotalScores are five separate cards, each
   * checked for null on its own in bind.
   */
  @NonNull
  public final MaterialCardView cardViewTotalFour;

  @NonNull
  public final MaterialCardView cardViewTotalOne;

  @NonNull
  public final MaterialCardView cardViewTotalScores;

  @NonNull
  public final MaterialCardView cardViewTotalThree;

  @NonNull
  public final MaterialCardView cardViewTotalTwo;

  @NonNull
  public final TextView congrats;

  /**
   * Typed from the id congrats_1: as with the other snake_case ids here, the underscore is dropped
   * and a following letter is capitalised.
   */
  @NonNull
  public final ImageView congrats1;

  @NonNull
  public final MaterialCardView congratsCard;

  /**
   * Four groups of three TextViews use the prefixes first, second, third and four, each with
   * NameGlobal, PlaceInitials and PlaceRegion fields; fields are declared alphabetically, so not
   * every group sits together.
   */
  @NonNull
  public final TextView firstNameGlobal;

  @NonNull
  public final TextView firstPlaceInitials;

  @NonNull
  public final TextView firstPlaceRegion;

  /**
   * Typed as plain View, so any widget class under this id passes bind without a cast failure,
   * though it is still required to exist.
   */
  @NonNull
  public final View flashView;

  @NonNull
  public final TextView fourNameGlobal;

  @NonNull
  public final TextView fourPlaceInitials;

  @NonNull
  public final TextView fourPlaceRegion;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final TextView inProgressNoWinnersTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView pngTrofeoScores;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout relativeTotalScores;

  @NonNull
  public final TextView secondNameGlobal;

  @NonNull
  public final TextView secondPlaceInitials;

  @NonNull
  public final TextView secondPlaceRegion;

  @NonNull
  public final TextView thirdNameGlobal;

  @NonNull
  public final TextView thirdPlaceInitials;

  @NonNull
  public final TextView thirdPlaceRegion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMsgTeams;

  /**
   * All 32 arguments are positional and many share the type TextView or MaterialCardView, so
   * swapping two still compiles but wires fields to the wrong views; keep this order in step with
   * the call in bind.
   */
  private ActivityTotalScoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout TotalScoresTwo, @NonNull MaterialCardView cardViewTotalFour,
      @NonNull MaterialCardView cardViewTotalOne, @NonNull MaterialCardView cardViewTotalScores,
      @NonNull MaterialCardView cardViewTotalThree, @NonNull MaterialCardView cardViewTotalTwo,
      @NonNull TextView congrats, @NonNull ImageView congrats1,
      @NonNull MaterialCardView congratsCard, @NonNull TextView firstNameGlobal,
      @NonNull TextView firstPlaceInitials, @NonNull TextView firstPlaceRegion,
      @NonNull View flashView, @NonNull TextView fourNameGlobal, @NonNull TextView fourPlaceInitials,
      @NonNull TextView fourPlaceRegion, @NonNull Guideline guideline,
      @NonNull Guideline guidelineTwo, @NonNull TextView inProgressNoWinnersTitle,
      @NonNull ConstraintLayout main, @NonNull ImageView pngTrofeoScores,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout relativeTotalScores,
      @NonNull TextView secondNameGlobal, @NonNull TextView secondPlaceInitials,
      @NonNull TextView secondPlaceRegion, @NonNull TextView thirdNameGlobal,
      @NonNull TextView thirdPlaceInitials, @NonNull TextView thirdPlaceRegion,
      @NonNull Toolbar toolbar, @NonNull TextView txtMsgTeams) {
    this.rootView = rootView;
    this.TotalScoresTwo = TotalScoresTwo;
    this.cardViewTotalFour = cardViewTotalFour;
    this.cardViewTotalOne = cardViewTotalOne;
    this.cardViewTotalScores = cardViewTotalScores;
    this.cardViewTotalThree = cardViewTotalThree;
    this.cardViewTotalTwo = cardViewTotalTwo;
    this.congrats = congrats;
    this.congrats1 = congrats1;
    this.congratsCard = congratsCard;
    this.firstNameGlobal = firstNameGlobal;
    this.firstPlaceInitials = firstPlaceInitials;
    this.firstPlaceRegion = firstPlaceRegion;
    this.flashView = flashView;
    this.fourNameGlobal = fourNameGlobal;
    this.fourPlaceInitials = fourPlaceInitials;
    this.fourPlaceRegion = fourPlaceRegion;
    this.guideline = guideline;
    this.guidelineTwo = guidelineTwo;
    this.inProgressNoWinnersTitle = inProgressNoWinnersTitle;
    this.main = main;
    this.pngTrofeoScores = pngTrofeoScores;
    this.progressBar = progressBar;
    this.relativeTotalScores = relativeTotalScores;
    this.secondNameGlobal = secondNameGlobal;
    this.secondPlaceInitials = secondPlaceInitials;
    this.secondPlaceRegion = secondPlaceRegion;
    this.thirdNameGlobal = thirdNameGlobal;
    this.thirdPlaceInitials = thirdPlaceInitials;
    this.thirdPlaceRegion = thirdPlaceRegion;
    this.toolbar = toolbar;
    this.txtMsgTeams = txtMsgTeams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTotalScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, giving a detached root whose layout params come
    // from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTotalScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens through addView next, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_total_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTotalScoresBinding bind(@NonNull View rootView) {
    // A missing view leaves the block; its id is then reported.
    int id;
    // Ids are tried in ASCII order of their field names, uppercase first, and only the first
    // absent one is reported: with both congrats_card and toolbar missing, the message ends in
    // id/congrats_card because that lookup comes earlier.
    missingId: {
      id = R.id.TotalScoresTwo;
      // findChildViewById searches the descendants of rootView and returns null for an absent id;
      // the result is cast to the declared type, so a view of another class throws
      // ClassCastException instead of reaching the missing-view path.
      ConstraintLayout TotalScoresTwo = ViewBindings.findChildViewById(rootView, id);
      if (TotalScoresTwo == null) {
        break missingId;
      }

      id = R.id.cardViewTotalFour;
      MaterialCardView cardViewTotalFour = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalFour == null) {
        break missingId;
      }

      id = R.id.cardViewTotalOne;
      MaterialCardView cardViewTotalOne = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalOne == null) {
        break missingId;
      }

      id = R.id.cardViewTotalScores;
      MaterialCardView cardViewTotalScores = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalScores == null) {
        break missingId;
      }

      id = R.id.cardViewTotalThree;
      MaterialCardView cardViewTotalThree = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalThree == null) {
        break missingId;
      }

      id = R.id.cardViewTotalTwo;
      MaterialCardView cardViewTotalTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalTwo == null) {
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

      id = R.id.firstNameGlobal;
      TextView firstNameGlobal = ViewBindings.findChildViewById(rootView, id);
      if (firstNameGlobal == null) {
        break missingId;
      }

      id = R.id.firstPlaceInitials;
      TextView firstPlaceInitials = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceInitials == null) {
        break missingId;
      }

      id = R.id.firstPlaceRegion;
      TextView firstPlaceRegion = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceRegion == null) {
        break missingId;
      }

      id = R.id.flashView;
      View flashView = ViewBindings.findChildViewById(rootView, id);
      if (flashView == null) {
        break missingId;
      }

      id = R.id.fourNameGlobal;
      TextView fourNameGlobal = ViewBindings.findChildViewById(rootView, id);
      if (fourNameGlobal == null) {
        break missingId;
      }

      id = R.id.fourPlaceInitials;
      TextView fourPlaceInitials = ViewBindings.findChildViewById(rootView, id);
      if (fourPlaceInitials == null) {
        break missingId;
      }

      id = R.id.fourPlaceRegion;
      TextView fourPlaceRegion = ViewBindings.findChildViewById(rootView, id);
      if (fourPlaceRegion == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineTwo;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.in_progress_no_winners_title;
      TextView inProgressNoWinnersTitle = ViewBindings.findChildViewById(rootView, id);
      if (inProgressNoWinnersTitle == null) {
        break missingId;
      }

      // No lookup for main: the root is itself the main view, so this cast needs the layout's root
      // to be a ConstraintLayout and throws ClassCastException otherwise; id is left unchanged
      // because nothing can go missing here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.png_trofeo_scores;
      ImageView pngTrofeoScores = ViewBindings.findChildViewById(rootView, id);
      if (pngTrofeoScores == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeTotalScores;
      // Like TotalScoresTwo, this ConstraintLayout is found among the root's descendants and is a
      // separate view from main.
      ConstraintLayout relativeTotalScores = ViewBindings.findChildViewById(rootView, id);
      if (relativeTotalScores == null) {
        break missingId;
      }

      id = R.id.secondNameGlobal;
      TextView secondNameGlobal = ViewBindings.findChildViewById(rootView, id);
      if (secondNameGlobal == null) {
        break missingId;
      }

      id = R.id.secondPlaceInitials;
      TextView secondPlaceInitials = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceInitials == null) {
        break missingId;
      }

      id = R.id.secondPlaceRegion;
      TextView secondPlaceRegion = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceRegion == null) {
        break missingId;
      }

      id = R.id.thirdNameGlobal;
      TextView thirdNameGlobal = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameGlobal == null) {
        break missingId;
      }

      id = R.id.thirdPlaceInitials;
      TextView thirdPlaceInitials = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceInitials == null) {
        break missingId;
      }

      id = R.id.thirdPlaceRegion;
      TextView thirdPlaceRegion = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceRegion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the AndroidX appcompat class, so a platform android.widget.Toolbar under
      // the same id would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_msg_teams;
      TextView txtMsgTeams = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgTeams == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; rootView is cast again for the private root,
      // so rootView and main are the same instance.
      return new ActivityTotalScoresBinding((ConstraintLayout) rootView, TotalScoresTwo,
          cardViewTotalFour, cardViewTotalOne, cardViewTotalScores, cardViewTotalThree,
          cardViewTotalTwo, congrats, congrats1, congratsCard, firstNameGlobal, firstPlaceInitials,
          firstPlaceRegion, flashView, fourNameGlobal, fourPlaceInitials, fourPlaceRegion, guideline,
          guidelineTwo, inProgressNoWinnersTitle, main, pngTrofeoScores, progressBar,
          relativeTotalScores, secondNameGlobal, secondPlaceInitials, secondPlaceRegion,
          thirdNameGlobal, thirdPlaceInitials, thirdPlaceRegion, toolbar, txtMsgTeams);
    }
    // id still holds the last value assigned before the break, which is the absent id;
    // getResourceName turns it into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
