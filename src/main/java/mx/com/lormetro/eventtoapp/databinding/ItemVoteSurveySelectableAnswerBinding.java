/*
 * Binds the selectable answer item, a MaterialCardView wrapping one CheckedTextView. Either
 * inflate overload produces the card and passes it to bind. bind finds the answer label by id and
 * builds the binding, or throws a NullPointerException naming that id when it is absent.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class ItemVoteSurveySelectableAnswerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A CheckedTextView carries a checked state alongside its text, so callers can toggle selection
   * on the label itself.
   */
  @NonNull
  public final CheckedTextView answerLabel;

  private ItemVoteSurveySelectableAnswerBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckedTextView answerLabel) {
    this.rootView = rootView;
    this.answerLabel = answerLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteSurveySelectableAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteSurveySelectableAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below adds the card,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_vote_survey_selectable_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteSurveySelectableAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.answer_label;
      CheckedTextView answerLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerLabel == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a MaterialCardView.
      return new ItemVoteSurveySelectableAnswerBinding((MaterialCardView) rootView, answerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
