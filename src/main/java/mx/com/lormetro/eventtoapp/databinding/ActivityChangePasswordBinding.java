/*
 * Binds the change password form to typed fields: three text input layouts with their edit texts,
 * a submit button and an included toolbar. The inflate overloads create the view tree and pass it
 * to bind. bind checks each required ID in a fixed order and builds the binding only after all of
 * them are found. If any view is absent, no binding is returned and an exception names the missing
 * ID, so callers never have to null-check these fields.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChangePassword;

  /**
   * The current-password edit text. etNewPassword and etNewPasswordConfirmation each pair with the
   * TextInputLayout of the matching name.
   */
  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etNewPasswordConfirmation;

  /**
   * Nested binding built from the view under the ID include.
   */
  @NonNull
  public final ToolbarBinding include;

  /**
   * Not searched for: bind takes it from the root view passed in.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputLayout tilCurrentPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilNewPasswordConfirmation;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChangePassword, @NonNull TextInputEditText etCurrentPassword,
      @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etNewPasswordConfirmation, @NonNull ToolbarBinding include,
      @NonNull ConstraintLayout main, @NonNull TextInputLayout tilCurrentPassword,
      @NonNull TextInputLayout tilNewPassword,
      @NonNull TextInputLayout tilNewPasswordConfirmation) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordConfirmation = etNewPasswordConfirmation;
    this.include = include;
    this.main = main;
    this.tilCurrentPassword = tilCurrentPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilNewPasswordConfirmation = tilNewPasswordConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent decides that below. A true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump straight to the error path. Because id is set
    // before each search, id then holds the ID that failed, for example til_new_password when that
    // layout is absent.
    missingId: {
      id = R.id.btn_change_password;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_confirmation;
      TextInputEditText etNewPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.include;
      // Only this view's presence matters here. Failures inside the toolbar layout are left to
      // ToolbarBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // Casting the root directly means the layout's top element must be a ConstraintLayout, or
      // this throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.til_current_password;
      TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentPassword == null) {
        break missingId;
      }

      id = R.id.til_new_password;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.til_new_password_confirmation;
      TextInputLayout tilNewPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPasswordConfirmation == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so each argument is non-null.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnChangePassword,
          etCurrentPassword, etNewPassword, etNewPasswordConfirmation, binding_include, main,
          tilCurrentPassword, tilNewPassword, tilNewPasswordConfirmation);
    }
    // Runs only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
