/*
 * Binds the edit profile form to typed fields: name and last-name inputs with their layouts, a
 * save button, a scroll view, a wrapper for extra fields and an included toolbar. The inflate
 * overloads build the tree and call bind. bind looks up each required ID in turn and returns a
 * binding only if all are present, otherwise it throws. The root layout is exposed twice, as the
 * field root and through getRoot.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The same object as the public field root; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  /**
   * Only required to exist here; nothing in this binding fills it.
   */
  @NonNull
  public final LinearLayout extraFormFieldsWrapper;

  /**
   * Nested binding built from the view under the ID include.
   */
  @NonNull
  public final ToolbarBinding include;

  /**
   * Public alias of the root ConstraintLayout, taken from rootView without a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView svRegister;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilName;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSaveProfile, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etName, @NonNull LinearLayout extraFormFieldsWrapper,
      @NonNull ToolbarBinding include, @NonNull ConstraintLayout root, @NonNull ScrollView svRegister,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilName) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.etLastName = etLastName;
    this.etName = etName;
    this.extraFormFieldsWrapper = extraFormFieldsWrapper;
    this.include = include;
    this.root = root;
    this.svRegister = svRegister;
    this.tilLastName = tilLastName;
    this.tilName = tilName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the check below decides it. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view; for
    // example, if et_name is absent, the later checks are skipped.
    missingId: {
      id = R.id.btn_save_profile;
      MaterialButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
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

      id = R.id.extra_form_fields_wrapper;
      LinearLayout extraFormFieldsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (extraFormFieldsWrapper == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sv_register;
      ScrollView svRegister = ViewBindings.findChildViewById(rootView, id);
      if (svRegister == null) {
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

      // Reached only once every lookup has succeeded, so all fields are non-null.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, btnSaveProfile, etLastName,
          etName, extraFormFieldsWrapper, binding_include, root, svRegister, tilLastName, tilName);
    }
    // Reached only through a break. The exception message carries the readable resource name of
    // the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
