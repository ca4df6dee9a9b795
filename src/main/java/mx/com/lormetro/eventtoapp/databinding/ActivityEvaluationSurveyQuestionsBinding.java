/*
 * Binds the survey-questions layout to typed view references. Callers either inflate the layout
 * through one of the two inflate overloads, both of which finish in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order and
 * returns a holder whose public fields point at those views. The first child it cannot find stops
 * the lookup and raises a NullPointerException that names that id.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityEvaluationSurveyQuestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object later stored in main, because main is the root cast
   * rather than a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout questionsButtonBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEvaluationSurveyQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull MaterialButton buttonNext,
      @NonNull CircularProgressIndicator loading, @NonNull ConstraintLayout main,
      @NonNull ViewPager2 pager, @NonNull LinearLayout questionsButtonBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.loading = loading;
    this.main = main;
    this.pager = pager;
    this.questionsButtonBar = questionsButtonBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationSurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationSurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent. The parent only supplies layout params, and the explicit addView below does
    // the attaching. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_evaluation_survey_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationSurveyQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the missing
    // resource, which the code after the block turns into the error message. Lookups run in field
    // order, so if both button_back and toolbar are absent, only button_back is reported.
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is main. This cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.questions_button_bar;
      LinearLayout questionsButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (questionsButtonBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEvaluationSurveyQuestionsBinding((ConstraintLayout) rootView, buttonBack,
          buttonNext, loading, main, pager, questionsButtonBar, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
