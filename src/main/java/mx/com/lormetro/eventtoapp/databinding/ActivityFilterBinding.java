/*
 * Binds the filter screen layout to typed fields: a MaterialButton btnCleanFilters, a ChipCloud, a
 * FrameLayout, an included toolbar, an AppCompatImageView, an AppCompatSpinner, and two
 * AppCompatTextViews. Inflation ends in bind, which checks the required children one after another
 * in a fixed order. It stops at the first missing child with a NullPointerException naming its id,
 * and turns the include into a ToolbarBinding as part of that sequence. On success every field is
 * non-null and main is the root itself.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.ChipCloud;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCleanFilters;

  /**
   * ChipCloud comes from the app's ui.widget package. The view under chip_cloud must be of that
   * class, otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A binding produced from the included view by ToolbarBinding.bind, not the view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatSpinner spinnerSessionDates;

  @NonNull
  public final AppCompatTextView tvCategories;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCleanFilters, @NonNull ChipCloud chipCloud,
      @NonNull FrameLayout frameLayout, @NonNull ToolbarBinding include,
      @NonNull AppCompatImageView ivArrow, @NonNull ConstraintLayout main,
      @NonNull AppCompatSpinner spinnerSessionDates, @NonNull AppCompatTextView tvCategories,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.btnCleanFilters = btnCleanFilters;
    this.chipCloud = chipCloud;
    this.frameLayout = frameLayout;
    this.include = include;
    this.ivArrow = ivArrow;
    this.main = main;
    this.spinnerSessionDates = spinnerSessionDates;
    this.tvCategories = tvCategories;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than the parent. When
    // attachToParent is true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so any break leaves it naming the view that failed. For a
    // layout lacking both iv_arrow and tv_question, id equals R.id.iv_arrow at the break, so only
    // that name reaches the message and tv_question is never looked up.
    missingId: {
      id = R.id.btn_clean_filters;
      MaterialButton btnCleanFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanFilters == null) {
        break missingId;
      }

      id = R.id.chip_cloud;
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View. The next line wraps it, and any exception from ToolbarBinding.bind
      // propagates directly rather than through the missingId path.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root serves as main with no lookup. A root that is not a ConstraintLayout fails this
      // cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinner_session_dates;
      AppCompatSpinner spinnerSessionDates = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSessionDates == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      AppCompatTextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ActivityFilterBinding((ConstraintLayout) rootView, btnCleanFilters, chipCloud,
          frameLayout, binding_include, ivArrow, main, spinnerSessionDates, tvCategories,
          tvQuestion);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
