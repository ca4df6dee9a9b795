/*
 * Holds the views of an inflated layout with a ConstraintLayout root: a checkable text view for
 * likes_count and three text views for author, description and time. Both inflate overloads end in
 * bind, which looks up the four children in that order. It returns a new instance only when all
 * are found, and otherwise throws with the name of the first one missing.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ItemQuestionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatCheckedTextView, which carries a checked state alongside its text. The view
   * with id likes_count must be of that type.
   */
  @NonNull
  public final AppCompatCheckedTextView likesCount;

  @NonNull
  public final TextView questionAuthor;

  @NonNull
  public final TextView questionDescription;

  @NonNull
  public final TextView questionTime;

  private ItemQuestionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView likesCount, @NonNull TextView questionAuthor,
      @NonNull TextView questionDescription, @NonNull TextView questionTime) {
    this.rootView = rootView;
    this.likesCount = likesCount;
    this.questionAuthor = questionAuthor;
    this.questionDescription = questionDescription;
    this.questionTime = questionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root starts detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_question_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.likes_count;
      AppCompatCheckedTextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.question_author;
      TextView questionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (questionAuthor == null) {
        break missingId;
      }

      id = R.id.question_description;
      TextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      id = R.id.question_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemQuestionInfoBinding((ConstraintLayout) rootView, likesCount, questionAuthor,
          questionDescription, questionTime);
    }
    // For example, if question_author and question_time are both absent, id holds question_author
    // here, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
