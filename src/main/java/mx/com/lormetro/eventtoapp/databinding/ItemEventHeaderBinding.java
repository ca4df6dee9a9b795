/*
 * Wraps the event header, whose whole layout is one AppCompatTextView. Root and tvHeader are
 * therefore the same object, and bind searches for no child.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import mx.com.lormetro.eventtoapp.R;

public final class ItemEventHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvHeader;

  private ItemEventHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the header with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventHeaderBinding bind(@NonNull View rootView) {
    // No child lookup exists that would catch a bad argument, so a null root is rejected directly
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the header text view. Any view that is not an AppCompatTextView throws
    // ClassCastException here.
    AppCompatTextView tvHeader = (AppCompatTextView) rootView;

    return new ItemEventHeaderBinding((AppCompatTextView) rootView, tvHeader);
  }
}
