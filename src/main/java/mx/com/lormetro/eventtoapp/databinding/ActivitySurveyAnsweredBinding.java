/*
 * Binds the answered-survey layout. Its root ConstraintLayout is exposed both through getRoot and
 * as main, along with a ToolbarBinding built on the view with id app_bar_layout. inflate creates
 * R.layout.activity_survey_answered and hands its root to bind, which throws if that view is
 * missing.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ActivitySurveyAnsweredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by ToolbarBinding.bind on the view found under app_bar_layout, not a
   * plain view.
   */
  @NonNull
  public final ToolbarBinding appBarLayout;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySurveyAnsweredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appBarLayout, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyAnsweredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root. A true attachToParent
    // then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey_answered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyAnsweredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The included layout is bound only after its root was found, so a missing app_bar_layout is
      // reported by the throw below.
      ToolbarBinding binding_appBarLayout = ToolbarBinding.bind(appBarLayout);

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivitySurveyAnsweredBinding((ConstraintLayout) rootView, binding_appBarLayout,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
