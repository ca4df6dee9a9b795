/*
 * Gives typed access to the views of the email validation screen: two buttons, three text views
 * and an included toolbar. inflate builds the layout and passes its root to bind. bind finds each
 * child by id and throws, naming the id, at the first one that is missing. The included toolbar is
 * exposed as its own nested ToolbarBinding rather than as a plain view.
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

import mx.com.lormetro.eventtoapp.R;

public final class ActivityValidateEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnResendEmail;

  /**
   * Holds a nested binding built from the included toolbar view. Toolbar children are reached
   * through this object's fields, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvAlreadyVerified;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvValidateTitle;

  private ActivityValidateEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnResendEmail,
      @NonNull ToolbarBinding include, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvAlreadyVerified, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvValidateTitle) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnResendEmail = btnResendEmail;
    this.include = include;
    this.main = main;
    this.tvAlreadyVerified = tvAlreadyVerified;
    this.tvEmail = tvEmail;
    this.tvValidateTitle = tvValidateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets a non-null parent supply LayoutParams. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_validate_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_resend_email;
      MaterialButton btnResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnResendEmail == null) {
        break missingId;
      }

      id = R.id.include;
      // This is only a null check on the include's root view. Its contents are checked by the
      // nested bind on the next line.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The found include view becomes the root for ToolbarBinding.bind, so its lookups search
      // only that subtree.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // A root that is not a ConstraintLayout throws ClassCastException here, after the button and
      // include lookups have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_already_verified;
      AppCompatTextView tvAlreadyVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyVerified == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_validate_title;
      AppCompatTextView tvValidateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateTitle == null) {
        break missingId;
      }

      return new ActivityValidateEmailBinding((ConstraintLayout) rootView, btnRefresh,
          btnResendEmail, binding_include, main, tvAlreadyVerified, tvEmail, tvValidateTitle);
    }
    // id holds the last id tried; for example, if tv_email is absent, the message names tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
