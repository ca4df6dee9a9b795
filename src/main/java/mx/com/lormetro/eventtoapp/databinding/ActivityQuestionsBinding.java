/*
 * Binds the questions layout to an object holding typed references to its submit button, text
 * input, progress bar, question holder, list, status-bar background view and toolbar. inflate
 * inflates the layout and passes the root to bind. bind resolves each child id in order and passes
 * them to the private constructor. main is the root itself rather than a looked-up child. Any id
 * that cannot be found makes bind throw with that id's resource name, so no binding ever holds a
 * null reference.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSubmitQuestion;

  @NonNull
  public final AppCompatEditText etQuestion;

  /**
   * The same object that getRoot returns, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final LinearLayout questionHolder;

  @NonNull
  public final RecyclerView questionsRecyclerview;

  @NonNull
  public final View statusBarBg;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, once all seven lookups have returned non-null.
   */
  private ActivityQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnSubmitQuestion, @NonNull AppCompatEditText etQuestion,
      @NonNull ConstraintLayout main, @NonNull MaterialProgressBar progressBar,
      @NonNull LinearLayout questionHolder, @NonNull RecyclerView questionsRecyclerview,
      @NonNull View statusBarBg, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmitQuestion = btnSubmitQuestion;
    this.etQuestion = etQuestion;
    this.main = main;
    this.progressBar = progressBar;
    this.questionHolder = questionHolder;
    this.questionsRecyclerview = questionsRecyclerview;
    this.statusBarBg = statusBarBg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attach false, so the inflated root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root itself, which bind requires.
    // Attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_questions, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast for both main and the root field.
   */
  @NonNull
  public static ActivityQuestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches the views beneath rootView. The first null result breaks out, leaving
      // id set to the id that was missing.
      id = R.id.btn_submit_question;
      AppCompatImageButton btnSubmitQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitQuestion == null) {
        break missingId;
      }

      id = R.id.et_question;
      AppCompatEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      // No lookup happens at this step, so id still holds et_question's id. A failure here would
      // be a ClassCastException, not the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The id is used in the same camel-case spelling the layout declares.
      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question_holder;
      LinearLayout questionHolder = ViewBindings.findChildViewById(rootView, id);
      if (questionHolder == null) {
        break missingId;
      }

      id = R.id.questions_recyclerview;
      RecyclerView questionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.status_bar_bg;
      View statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order follows the constructor, with rootView appearing both as the root and as
      // main.
      return new ActivityQuestionsBinding((ConstraintLayout) rootView, btnSubmitQuestion,
          etQuestion, main, progressBar, questionHolder, questionsRecyclerview, statusBarBg,
          toolbar);
    }
    // For example, if status_bar_bg is missing while the earlier lookups succeed, the message
    // reads "Missing required view with ID: <package>:id/status_bar_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
