/*
 * Exposes the trivia quiz layout's RecyclerView, hint TextView and MaterialButton, progress
 * indicator, ViewPager2 and toolbar as typed, non-null fields. inflate builds the tree from
 * R.layout.activity_trivia_quiz and passes it to bind, which can also wrap a tree inflated
 * elsewhere. bind looks up each id in alphabetical order of field name and returns a binding only
 * when all are present; otherwise it throws a NullPointerException naming the first absent id. The
 * root serves as both getRoot's result and the main field.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityTriviaQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final TextView hint;

  @NonNull
  public final MaterialButton hintButton;

  @NonNull
  public final LinearProgressIndicator loading;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager2 questionsPager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTriviaQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answers, @NonNull TextView hint, @NonNull MaterialButton hintButton,
      @NonNull LinearProgressIndicator loading, @NonNull ConstraintLayout main,
      @NonNull ViewPager2 questionsPager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.answers = answers;
    this.hint = hint;
    this.hintButton = hintButton;
    this.loading = loading;
    this.main = main;
    this.questionsPager = questionsPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriviaQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTriviaQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView does it afterwards and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trivia_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTriviaQuizBinding bind(@NonNull View rootView) {
    // A missing view leaves the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.answers;
      // The result is cast to RecyclerView; a view of a different class under this id throws
      // ClassCastException instead of reaching the missing-view report.
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The id hint_button maps to the field hintButton; hint and hintButton are separate ids, and
      // both are required.
      id = R.id.hint_button;
      MaterialButton hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // main needs no lookup and sets no id, as the root itself is cast; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.questions_pager;
      ViewPager2 questionsPager = ViewBindings.findChildViewById(rootView, id);
      if (questionsPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTriviaQuizBinding((ConstraintLayout) rootView, answers, hint, hintButton,
          loading, main, questionsPager, toolbar);
    }
    // Example: if questions_pager is absent, id was last set to R.id.questions_pager, so the
    // message names that id even though toolbar was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
