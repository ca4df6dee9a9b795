/*
 * Builds the event file row from item_event_file, exposing a file-type image, a right-side image
 * and the file name and description text views. inflate creates the row and passes it to bind.
 * bind checks the four children in a fixed order and throws a NullPointerException naming the
 * first one missing. A successful binding therefore has all fields set and holds only references
 * into the live row.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ItemEventFileBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFileType;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvFileDescription;

  @NonNull
  public final AppCompatTextView tvFileName;

  private ItemEventFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFileType, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvFileDescription, @NonNull AppCompatTextView tvFileName) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.ivRight = ivRight;
    this.tvFileDescription = tvFileDescription;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row without a parent, so it has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row, and the flag decides that afterwards. Passing true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_event_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventFileBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // The order is iv_file_type, iv_right, tv_file_description, tv_file_name. If iv_right is
    // missing, the break happens with id equal to R.id.iv_right and the two text lookups never
    // run.
    missingId: {
      id = R.id.iv_file_type;
      AppCompatImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_file_description;
      AppCompatTextView tvFileDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDescription == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemEventFileBinding((ConstraintLayout) rootView, ivFileType, ivRight,
          tvFileDescription, tvFileName);
    }
    // Built from the resource name, so the failing child is readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
