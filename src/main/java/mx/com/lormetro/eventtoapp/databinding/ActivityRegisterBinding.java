/*
 * Binds the views of the registration form layout to typed fields, including a nested binding for
 * the included toolbar layout. Both inflate methods end in bind, which finds each required view by
 * id in a fixed order, leaves at the first missing one, and otherwise passes the found views to
 * the private constructor. One entry is not a raw view: the view found under the include id is
 * bound again through ToolbarBinding.bind. Any exception from that call passes straight out of
 * this bind.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.lormetro.eventtoapp.R;

/**
 * One final field per required view, except include, which holds a ToolbarBinding instead of a
 * view. main aliases the private root.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final AppCompatCheckBox checkAcceptTos;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordConfirmation;

  /**
   * A binding for the included layout rather than a view; callers reach that layout's own views
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout layoutFormContainer;

  /**
   * Same object as rootView, assigned from the same cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View shadow;

  @NonNull
  public final ScrollView svRegister;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPasswordConfirmation;

  @NonNull
  public final AppCompatTextView tvTermsConditions;

  @NonNull
  public final ConstraintLayout wrapperRegisterTos;

  /**
   * Private, so bind is the only way to create an instance. Many adjacent parameters are
   * TextInputEditText or TextInputLayout, so a swap in the argument order at the call in bind
   * would still compile. Keep that call in step with this list.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull AppCompatCheckBox checkAcceptTos,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPasswordConfirmation, @NonNull ToolbarBinding include,
      @NonNull LinearLayout layoutFormContainer, @NonNull ConstraintLayout main,
      @NonNull View shadow, @NonNull ScrollView svRegister, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPasswordConfirmation,
      @NonNull AppCompatTextView tvTermsConditions, @NonNull ConstraintLayout wrapperRegisterTos) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.checkAcceptTos = checkAcceptTos;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPasswordConfirmation = etPasswordConfirmation;
    this.include = include;
    this.layoutFormContainer = layoutFormContainer;
    this.main = main;
    this.shadow = shadow;
    this.svRegister = svRegister;
    this.tilEmail = tilEmail;
    this.tilLastName = tilLastName;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.tilPasswordConfirmation = tilPasswordConfirmation;
    this.tvTermsConditions = tvTermsConditions;
    this.wrapperRegisterTos = wrapperRegisterTos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is never asked to attach. A given parent only shapes the root's layout params, and
   * addView attaches the root afterwards when attachToParent is true.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the labeled-block pattern: each failed lookup breaks out with id still set, and the code
   * after the block turns that id into the error message.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order, so if et_email and shadow are both absent, only et_email is
    // reported.
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.check_accept_tos;
      AppCompatCheckBox checkAcceptTos = ViewBindings.findChildViewById(rootView, id);
      if (checkAcceptTos == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirmation;
      TextInputEditText etPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirmation == null) {
        break missingId;
      }

      // Found first as a plain View, so a missing include goes through the same null check and
      // error message as every other view before any nested binding is attempted.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs outside the null checks of this block, so anything ToolbarBinding.bind throws leaves
      // this method directly rather than becoming its missing-id message.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.layoutFormContainer;
      LinearLayout layoutFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormContainer == null) {
        break missingId;
      }

      // The root itself fills main with no lookup, so this step never triggers the break. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sv_register;
      ScrollView svRegister = ViewBindings.findChildViewById(rootView, id);
      if (svRegister == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_password_confirmation;
      TextInputLayout tilPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      AppCompatTextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.wrapper_register_tos;
      ConstraintLayout wrapperRegisterTos = ViewBindings.findChildViewById(rootView, id);
      if (wrapperRegisterTos == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the binding holds the nested toolbar binding
      // rather than the raw include view.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnAccept, checkAcceptTos,
          etEmail, etLastName, etName, etPassword, etPasswordConfirmation, binding_include,
          layoutFormContainer, main, shadow, svRegister, tilEmail, tilLastName, tilName,
          tilPassword, tilPasswordConfirmation, tvTermsConditions, wrapperRegisterTos);
    }
    // A missing shadow view yields "Missing required view with ID:
    // mx.com.lormetro.eventtoapp:id/shadow", because getResourceName returns "package:type/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
