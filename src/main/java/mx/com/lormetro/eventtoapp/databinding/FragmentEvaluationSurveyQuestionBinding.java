/*
 * Binds the evaluation survey question layout: under a FrameLayout root, a MaterialCardView, three
 * TextViews for the question number, the question text and a select-an-answer title, and a
 * RecyclerView of answers. inflate produces the view tree and passes it to bind. bind looks up the
 * five views by ID in the order answers, container, question_number, question_text,
 * select_an_answer_title. It either returns a fully populated binding or throws, naming the first
 * absent ID.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentEvaluationSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView selectAnAnswerTitle;

  private FragmentEvaluationSurveyQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView answers, @NonNull MaterialCardView container,
      @NonNull TextView questionNumber, @NonNull TextView questionText,
      @NonNull TextView selectAnAnswerTitle) {
    this.rootView = rootView;
    this.answers = answers;
    this.container = container;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.selectAnAnswerTitle = selectAnAnswerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, not the parent,
    // and that root is what bind needs. The optional addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_evaluation_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationSurveyQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw,
    // carrying the failed ID in id.
    missingId: {
      id = R.id.answers;
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      // Every view is resolved from the same rootView, not from one another, so the card can hold
      // the text views or sit beside them without changing these lookups.
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.question_number;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.select_an_answer_title;
      TextView selectAnAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectAnAnswerTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentEvaluationSurveyQuestionBinding((FrameLayout) rootView, answers, container,
          questionNumber, questionText, selectAnAnswerTitle);
    }
    // getResourceName turns the numeric ID into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
