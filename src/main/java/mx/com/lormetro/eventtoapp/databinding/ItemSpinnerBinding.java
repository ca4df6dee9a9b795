/*
 * Binds a layout whose root is a single text view, used as a spinner item. inflate builds it and
 * hands it to bind, which casts the root once and stores it as both the root and tvSpinnerItem.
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

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSpinnerItem;

  private ItemSpinnerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // Explicit runtime check, since the non-null annotation is not enforced; it gives a named
    // error before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so no child search happens. A root of another class throws
    // ClassCastException.
    AppCompatTextView tvSpinnerItem = (AppCompatTextView) rootView;

    return new ItemSpinnerBinding((AppCompatTextView) rootView, tvSpinnerItem);
  }
}
