/*
 * Connects activity_login_email to typed fields. inflate creates the views, and bind looks up each
 * required child, throwing NullPointerException with the resource name of the first one missing.
 * The main field is not looked up: it is the root itself, so main and getRoot() return the same
 * ConstraintLayout.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import mx.com.lormetro.eventtoapp.R;

/**
 * Binding for activity_login_email: the email and password fields and the login, register and
 * forgotten password buttons.
 */
public final class ActivityLoginEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnLoginEmail;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvNoAccount;

  /**
   * Private, so instances come only from bind; rootView and main receive the same object.
   */
  private ActivityLoginEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnForgotPassword, @NonNull MaterialButton btnLoginEmail,
      @NonNull MaterialButton btnRegister, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPassword, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvNoAccount) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLoginEmail = btnLoginEmail;
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.main = main;
    this.tvNoAccount = tvNoAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to the parent only when asked. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was not found. Views are checked in this order: btn_forgot_password, btn_login_email,
    // btn_register, et_email, et_password, tv_no_account.
    missingId: {
      id = R.id.btn_forgot_password;
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_login_email;
      MaterialButton btnLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginEmail == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      AppCompatTextView tvNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccount == null) {
        break missingId;
      }

      // No lookup for main: the root view is reused, so main can never be missing. A root that is
      // not a ConstraintLayout is rejected by this cast with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityLoginEmailBinding((ConstraintLayout) rootView, btnForgotPassword,
          btnLoginEmail, btnRegister, etEmail, etPassword, main, tvNoAccount);
    }
    // For example, a layout without et_password produces a message ending in ":id/et_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
