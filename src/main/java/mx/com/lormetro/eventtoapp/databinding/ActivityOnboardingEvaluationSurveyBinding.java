/*
 * Binds activity_onboarding_evaluation_survey. inflate creates the layout and bind looks up the
 * start button, the progress indicator and the toolbar. The root ConstraintLayout is reused as
 * main, so main and getRoot() are the same view. Any missing child stops bind with a
 * NullPointerException naming that child's id.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import mx.com.lormetro.eventtoapp.R;

/**
 * Binding for activity_onboarding_evaluation_survey: the toolbar, the start button and the loading
 * indicator.
 */
public final class ActivityOnboardingEvaluationSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton getStarted;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOnboardingEvaluationSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton getStarted, @NonNull CircularProgressIndicator loading,
      @NonNull ConstraintLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.loading = loading;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEvaluationSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEvaluationSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only on request; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_onboarding_evaluation_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEvaluationSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: get_started, loading, toolbar. Only the first missing one is reported,
    // because the block is left at the first null.
    missingId: {
      id = R.id.get_started;
      MaterialButton getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // main needs no lookup since it is the root, cast to ConstraintLayout; a root of another
      // type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityOnboardingEvaluationSurveyBinding((ConstraintLayout) rootView, getStarted,
          loading, main, toolbar);
    }
    // With the toolbar absent, the thrown message ends in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
