/*
 * Binds an input layout rooted in a LinearLayout, holding a Material TextInputLayout and a
 * TextInputEditText. inflate creates the view tree and calls bind, which looks up the input layout
 * before the edit text. bind stops at the first one it cannot find, throwing with that id's
 * resource name. The binding keeps both references along with the root, which getRoot returns
 * typed as LinearLayout.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.lormetro.eventtoapp.R;

public final class MdDialogStubInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout mdInputLayout;

  /**
   * Exposed separately from mdInputLayout, so callers can read and set the entered text without
   * searching the layout again.
   */
  @NonNull
  public final TextInputEditText mdInputMessage;

  private MdDialogStubInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout mdInputLayout, @NonNull TextInputEditText mdInputMessage) {
    this.rootView = rootView;
    this.mdInputLayout = mdInputLayout;
    this.mdInputMessage = mdInputMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdDialogStubInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdDialogStubInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params for the root; the inflater does not attach, so
    // the LinearLayout root is what bind receives.
    View root = inflater.inflate(R.layout.md_dialog_stub_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdDialogStubInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.md_input_layout;
      TextInputLayout mdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mdInputLayout == null) {
        break missingId;
      }

      id = R.id.md_input_message;
      TextInputEditText mdInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (mdInputMessage == null) {
        break missingId;
      }

      // The LinearLayout cast matches the root type declared by getRoot; a different root in the
      // layout would fail here.
      return new MdDialogStubInputBinding((LinearLayout) rootView, mdInputLayout, mdInputMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
