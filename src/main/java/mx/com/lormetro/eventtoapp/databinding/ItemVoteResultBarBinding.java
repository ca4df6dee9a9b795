/*
 * Binds one vote result bar row: a ConstraintLayout holding a label, a percentage text, a
 * LinearProgressIndicator and a total votes text. inflate creates the row and calls bind, bind
 * resolves all four child ids in order and stores them, and getRoot gives back the row for placing
 * in a container. Setting the text and progress values is left to whoever holds the binding; this
 * class only locates the views.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import mx.com.lormetro.eventtoapp.R;

public final class ItemVoteResultBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView percentageText;

  /**
   * Typed as the Material indicator, so callers can set progress on it directly without a cast.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView totalVotesText;

  private ItemVoteResultBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull TextView percentageText, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView totalVotesText) {
    this.rootView = rootView;
    this.label = label;
    this.percentageText = percentageText;
    this.progressIndicator = progressIndicator;
    this.totalVotesText = totalVotesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteResultBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied, since the inflater has no
    // container to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteResultBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vote_result_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteResultBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      // If this lookup fails, label and percentageText were already found but are discarded; the
      // exception names only this id.
      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.total_votes_text;
      TextView totalVotesText = ViewBindings.findChildViewById(rootView, id);
      if (totalVotesText == null) {
        break missingId;
      }

      return new ItemVoteResultBarBinding((ConstraintLayout) rootView, label, percentageText,
          progressIndicator, totalVotesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
