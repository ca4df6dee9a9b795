/*
 * Inflates or wraps the survey list item layout and holds typed references to its go image and
 * three text views, so callers skip repeated id lookups. Either inflate overload ends in bind,
 * which looks up each required child by id in a fixed order and builds the binding only when all
 * four are found; otherwise it throws, naming the first absent id. Callers that already have an
 * inflated view call bind directly, and getRoot returns the ConstraintLayout to hand to a list
 * adapter or parent.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ItemSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goImage;

  @NonNull
  public final TextView sessionText;

  @NonNull
  public final TextView surveyStatusText;

  @NonNull
  public final TextView titleText;

  private ItemSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goImage,
      @NonNull TextView sessionText, @NonNull TextView surveyStatusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.goImage = goImage;
    this.sessionText = sessionText;
    this.surveyStatusText = surveyStatusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent. The
    // false keeps inflate returning the item root itself instead of the parent, and any attaching
    // is done on the next lines.
    View root = inflater.inflate(R.layout.item_survey, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.go_image;
      ImageView goImage = ViewBindings.findChildViewById(rootView, id);
      if (goImage == null) {
        break missingId;
      }

      id = R.id.session_text;
      TextView sessionText = ViewBindings.findChildViewById(rootView, id);
      if (sessionText == null) {
        break missingId;
      }

      id = R.id.survey_status_text;
      TextView surveyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (surveyStatusText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemSurveyBinding((ConstraintLayout) rootView, goImage, sessionText,
          surveyStatusText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
