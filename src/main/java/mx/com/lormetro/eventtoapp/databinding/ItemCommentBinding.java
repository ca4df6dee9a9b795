/*
 * Builds the comment row from item_comment: a LinearLayout root that holds a ConstraintLayout
 * named container plus message, sender and sent-time text views. Both inflate paths finish in
 * bind, which looks up the four children in a fixed order and stops at the first one that is
 * absent. A binding that was created successfully therefore has every field non-null.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is a nested layout below the root, not the root itself, so styling it leaves the
   * outer LinearLayout unchanged.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSentBy;

  @NonNull
  public final AppCompatTextView tvTimeSent;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvSentBy,
      @NonNull AppCompatTextView tvTimeSent) {
    this.rootView = rootView;
    this.container = container;
    this.tvMessage = tvMessage;
    this.tvSentBy = tvSentBy;
    this.tvTimeSent = tvTimeSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added by hand after inflation, which means parent
    // cannot be null on that path.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // The lookups run container, tv_message, tv_sent_by, tv_time_sent. If both tv_sent_by and
    // tv_time_sent are absent, only tv_sent_by is reported, because the first break ends the
    // block.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sent_by;
      AppCompatTextView tvSentBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSentBy == null) {
        break missingId;
      }

      id = R.id.tv_time_sent;
      AppCompatTextView tvTimeSent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type throws ClassCastException.
      return new ItemCommentBinding((LinearLayout) rootView, container, tvMessage, tvSentBy,
          tvTimeSent);
    }
    // This line is reached only through a break, so id is always the identifier whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
