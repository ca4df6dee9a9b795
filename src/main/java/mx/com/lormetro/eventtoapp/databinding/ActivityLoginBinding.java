/*
 * Connects the activity_login layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds each required child by id and hands them all to the private
 * constructor. If any child is absent, bind throws NullPointerException naming that id, so
 * removing or renaming one of these ids in the layout fails at bind time.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;

/**
 * Binding for activity_login: the login method buttons, the guest hint and the version label.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLoginEmail;

  @NonNull
  public final MaterialButton btnLoginFacebook;

  @NonNull
  public final MaterialButton btnLoginGoogle;

  @NonNull
  public final MaterialButton btnLoginGuest;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final AppCompatTextView tvGuestHint;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private, so bind is the only place an instance is made, and every view passed in has already
   * been checked for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLoginEmail, @NonNull MaterialButton btnLoginFacebook,
      @NonNull MaterialButton btnLoginGoogle, @NonNull MaterialButton btnLoginGuest,
      @NonNull AppCompatImageView ivLoginLogo, @NonNull AppCompatTextView tvGuestHint,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btnLoginEmail = btnLoginEmail;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnLoginGuest = btnLoginGuest;
    this.ivLoginLogo = ivLoginLogo;
    this.tvGuestHint = tvGuestHint;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view gets no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent; it is
    // then added explicitly. A true attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null leaves this labelled block with id still set to that view's id.
    // Reaching the return means all seven views were found, and the first missing one in this
    // order is the one reported.
    missingId: {
      id = R.id.btn_login_email;
      MaterialButton btnLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginEmail == null) {
        break missingId;
      }

      id = R.id.btn_login_facebook;
      MaterialButton btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btn_login_google;
      MaterialButton btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login_guest;
      MaterialButton btnLoginGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGuest == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tv_guest_hint;
      AppCompatTextView tvGuestHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestHint == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind on a root of another type throws
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLoginEmail, btnLoginFacebook,
          btnLoginGoogle, btnLoginGuest, ivLoginLogo, tvGuestHint, tvVersion);
    }
    // getResourceName turns the int id back into its full name, so a missing tv_version gives a
    // message ending in ":id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
