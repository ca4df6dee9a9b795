/*
 * Binds a layout whose views are inflated straight into a required parent, with a Button
 * snackbarAction and a TextView snackbarText as children. inflate adds the views to the parent and
 * binds the parent itself, so getRoot returns that parent. bind checks the action first and then
 * the text, and throws NullPointerException naming the first missing id.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class FadingSnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button snackbarAction;

  @NonNull
  public final TextView snackbarText;

  private FadingSnackbarLayoutBinding(@NonNull View rootView, @NonNull Button snackbarAction,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FadingSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the views are added to it and it is the view that gets
    // bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; the result is ignored because bind works on
    // parent directly.
    inflater.inflate(R.layout.fading_snackbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FadingSnackbarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // Searches beneath rootView for each id; when both are missing, snackbar_action is the one
    // reported.
    missingId: {
      id = R.id.snackbar_action;
      Button snackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // No cast is applied, so the root keeps whatever View type the caller passed in.
      return new FadingSnackbarLayoutBinding(rootView, snackbarAction, snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
