/*
 * Binds the survey layout: a FrameLayout root with a NoSwipeViewPager and a ViewStub held for a
 * no-results view. inflate loads R.layout.fragment_survey and passes the root to bind, which must
 * find both children before it builds the instance.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.NoSwipeViewPager;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoSwipeViewPager pagerSurvey;

  /**
   * Holds the stub object itself. Once the stub is inflated it replaces itself in the hierarchy,
   * and this field still refers to the removed stub rather than to the view it produced.
   */
  @NonNull
  public final ViewStub stubNoSurveyResults;

  private FragmentSurveyBinding(@NonNull FrameLayout rootView,
      @NonNull NoSwipeViewPager pagerSurvey, @NonNull ViewStub stubNoSurveyResults) {
    this.rootView = rootView;
    this.pagerSurvey = pagerSurvey;
    this.stubNoSurveyResults = stubNoSurveyResults;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflation so that bind gets the layout root; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pager_survey;
      // The type comes from the declared variable. If this id belongs to a view of another class,
      // the assignment fails with ClassCastException rather than the missing-view error.
      NoSwipeViewPager pagerSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pagerSurvey == null) {
        break missingId;
      }

      id = R.id.stub_no_survey_results;
      ViewStub stubNoSurveyResults = ViewBindings.findChildViewById(rootView, id);
      if (stubNoSurveyResults == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new FragmentSurveyBinding((FrameLayout) rootView, pagerSurvey, stubNoSurveyResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
