/*
 * Wraps the document row, whose whole layout is a single AppCompatTextView. The binding therefore
 * holds that one view twice, once as the root and once as tvDocument, and bind performs no child
 * lookup.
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

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvDocument;

  private ItemDocumentBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvDocument) {
    this.rootView = rootView;
    this.tvDocument = tvDocument;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching happens only through the flag, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail here, so a null root is rejected explicitly with an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDocument and the root are the same object, so text set through either one shows on the
    // same view. A root of any other type throws ClassCastException.
    AppCompatTextView tvDocument = (AppCompatTextView) rootView;

    return new ItemDocumentBinding((AppCompatTextView) rootView, tvDocument);
  }
}
