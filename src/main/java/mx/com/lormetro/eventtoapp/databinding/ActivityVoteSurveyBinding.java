/*
 * Holds direct references to the twelve child views of the vote survey layout, whose root is a
 * ConstraintLayout, so callers can reach them without repeated id lookups. Callers get an instance
 * from either inflate overload, and both of those end in bind, or by calling bind on a view they
 * have already inflated. bind resolves every id under the root before it builds the object, so a
 * returned binding never holds a null field. A missing view stops the build with a
 * NullPointerException that names its resource.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityVoteSurveyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView answerContainer;

  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final AppCompatEditText inputAnswer;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final TextView questionDescription;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacerBottom;

  @NonNull
  public final View statusBarBg;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityVoteSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView answerContainer, @NonNull RecyclerView answers,
      @NonNull ImageView backdrop, @NonNull FrameLayout bottomBar,
      @NonNull AppCompatEditText inputAnswer, @NonNull CircularProgressIndicator loading,
      @NonNull TextView questionDescription, @NonNull MaterialButton sendButton,
      @NonNull Space spacer, @NonNull Space spacerBottom, @NonNull View statusBarBg,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answers = answers;
    this.backdrop = backdrop;
    this.bottomBar = bottomBar;
    this.inputAnswer = inputAnswer;
    this.loading = loading;
    this.questionDescription = questionDescription;
    this.sendButton = sendButton;
    this.spacer = spacer;
    this.spacerBottom = spacerBottom;
    this.statusBarBg = statusBarBg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root, and
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vote_survey, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from the vote survey layout; if the root is not a
   * ConstraintLayout, the cast at the end throws ClassCastException even after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityVoteSurveyBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // Labeled block: a failed lookup jumps past the return with id still set to the view that was
    // not found, so if the send button is missing, id stays R.id.send_button and the message names
    // that resource.
    missingId: {
      id = R.id.answer_container;
      MaterialCardView answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answers;
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.input_answer;
      AppCompatEditText inputAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswer == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.question_description;
      TextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer_bottom;
      Space spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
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

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityVoteSurveyBinding((ConstraintLayout) rootView, answerContainer, answers,
          backdrop, bottomBar, inputAnswer, loading, questionDescription, sendButton, spacer,
          spacerBottom, statusBarBg, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
