/*
 * Builds the survey answer item from item_evaluation_survey_answer: a FrameLayout root that wraps
 * a single MaterialButton. inflate produces the view and bind looks up answer_button. If the
 * button is missing, the id is named in a NullPointerException instead of a binding being returned
 * with a null field.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;

public final class ItemEvaluationSurveyAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton answerButton;

  private ItemEvaluationSurveyAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton answerButton) {
    this.rootView = rootView;
    this.answerButton = answerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the item, and addView does that afterwards only when requested.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluation_survey_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationSurveyAnswerBinding bind(@NonNull View rootView) {
    // Look up the required child view; a missing one is reported by its id.
    int id;
    // The labeled block has only one lookup. Breaking out of it skips the constructor and reaches
    // the error path with id set to R.id.answer_button.
    missingId: {
      id = R.id.answer_button;
      MaterialButton answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise ClassCastException is thrown.
      return new ItemEvaluationSurveyAnswerBinding((FrameLayout) rootView, answerButton);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
