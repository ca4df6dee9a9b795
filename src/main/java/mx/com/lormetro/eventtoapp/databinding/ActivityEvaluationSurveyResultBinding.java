/*
 * Binds the evaluation survey result layout: two MaterialButtons (answersButton, exitButton), two
 * AppCompatTextView titles, and the TextViews resultObservations and resultRating. Views come
 * either from inflating the layout or from an existing root passed to bind. bind checks the six
 * children in the order answers_button, evaluation_completed_title, exit_button, rating_title,
 * result_observations, result_rating. It throws a NullPointerException on the first absent child,
 * and otherwise builds the holder with every field non-null.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityEvaluationSurveyResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same ConstraintLayout that is assigned to
   * main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton answersButton;

  @NonNull
  public final AppCompatTextView evaluationCompletedTitle;

  @NonNull
  public final MaterialButton exitButton;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView ratingTitle;

  /**
   * Declared as plain TextView, unlike the AppCompatTextView title fields. Only the TextView API
   * is therefore available here without a cast.
   */
  @NonNull
  public final TextView resultObservations;

  @NonNull
  public final TextView resultRating;

  private ActivityEvaluationSurveyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton answersButton, @NonNull AppCompatTextView evaluationCompletedTitle,
      @NonNull MaterialButton exitButton, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView ratingTitle, @NonNull TextView resultObservations,
      @NonNull TextView resultRating) {
    this.rootView = rootView;
    this.answersButton = answersButton;
    this.evaluationCompletedTitle = evaluationCompletedTitle;
    this.exitButton = exitButton;
    this.main = main;
    this.ratingTitle = ratingTitle;
    this.resultObservations = resultObservations;
    this.resultRating = resultRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationSurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationSurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back rather than the parent. When
    // attachToParent is true, addView does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_evaluation_survey_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationSurveyResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being sought, so a break reports exactly that one. If exit_button
    // and result_rating are both absent, the break after the exit_button lookup fires first and
    // the message names only exit_button.
    missingId: {
      id = R.id.answers_button;
      MaterialButton answersButton = ViewBindings.findChildViewById(rootView, id);
      if (answersButton == null) {
        break missingId;
      }

      id = R.id.evaluation_completed_title;
      AppCompatTextView evaluationCompletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationCompletedTitle == null) {
        break missingId;
      }

      id = R.id.exit_button;
      MaterialButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // Not looked up: the root serves as main. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rating_title;
      AppCompatTextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.result_observations;
      TextView resultObservations = ViewBindings.findChildViewById(rootView, id);
      if (resultObservations == null) {
        break missingId;
      }

      id = R.id.result_rating;
      TextView resultRating = ViewBindings.findChildViewById(rootView, id);
      if (resultRating == null) {
        break missingId;
      }

      return new ActivityEvaluationSurveyResultBinding((ConstraintLayout) rootView, answersButton,
          evaluationCompletedTitle, exitButton, main, ratingTitle, resultObservations, resultRating);
    }
    // Builds the message from the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
