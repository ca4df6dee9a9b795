/*
 * Builds the survey result card from item_evaluation_survey_result_answer: a MaterialCardView root
 * holding a RecyclerView of answers and two text views for the question number and label. Both
 * inflate overloads end in bind. bind checks answers, question_label and question_number in that
 * order and fails on the first one it cannot find. The binding only holds the RecyclerView, so
 * setting an adapter or layout manager is left to the caller.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class ItemEvaluationSurveyResultAnswerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Only the reference is stored here, and no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView questionNumber;

  private ItemEvaluationSurveyResultAnswerBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView answers, @NonNull TextView questionLabel,
      @NonNull TextView questionNumber) {
    this.rootView = rootView;
    this.answers = answers;
    this.questionLabel = questionLabel;
    this.questionNumber = questionNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationSurveyResultAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the card stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationSurveyResultAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, parent must be non-null
    // for addView to work.
    View root = inflater.inflate(R.layout.item_evaluation_survey_result_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationSurveyResultAnswerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // id follows each lookup, so if question_label is absent the error path receives
    // R.id.question_label and question_number is never searched.
    missingId: {
      id = R.id.answers;
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.question_number;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView, and any other root throws
      // ClassCastException.
      return new ItemEvaluationSurveyResultAnswerBinding((MaterialCardView) rootView, answers,
          questionLabel, questionNumber);
    }
    // Resolves the id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
