/*
 * Wraps the quiz layout, a FrameLayout root holding a banner view and two text views for the
 * question number and the question text, as typed fields. inflate loads R.layout.fragment_quiz and
 * hands the root to bind. bind checks the three children in order and throws, naming the first one
 * that is absent, so an instance exists only when all three are present.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View damnBanner;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  private FragmentQuizBinding(@NonNull FrameLayout rootView, @NonNull View damnBanner,
      @NonNull TextView questionNumber, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.damnBanner = damnBanner;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes stay unresolved until the caller attaches it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView call below so that bind receives the layout root
    // itself; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The checks run banner, number, then text, and only the first gap is reported; a layout
    // missing both text views names question_number.
    missingId: {
      id = R.id.damn_banner;
      View damnBanner = ViewBindings.findChildViewById(rootView, id);
      if (damnBanner == null) {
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

      // The unchecked cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new FragmentQuizBinding((FrameLayout) rootView, damnBanner, questionNumber,
          questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
