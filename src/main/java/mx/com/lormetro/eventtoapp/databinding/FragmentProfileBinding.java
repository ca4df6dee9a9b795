/*
 * Holds typed references to the views of the profile layout, whose root is a SwipeRefreshLayout,
 * so callers reach its buttons, texts, QR image and favourites switch without repeated lookups.
 * Both inflate overloads load R.layout.fragment_profile and pass the root to bind, which finds
 * each required child by id and builds the instance through the private constructor. bind can also
 * be called directly on a view that already exists. A missing child stops binding with an
 * exception rather than yielding a partly filled object, so every public field is non-null once an
 * instance exists.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePassword;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final AppCompatButton btnEditProfile;

  @NonNull
  public final MaterialButton btnSendInfo;

  @NonNull
  public final View dividerChangePassword;

  @NonNull
  public final View dividerEditProfile;

  @NonNull
  public final AppCompatTextView extraInfoTextview;

  @NonNull
  public final AppCompatImageView ivProfileQr;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshProfile;

  @NonNull
  public final SwitchCompat switchFavourites;

  @NonNull
  public final AppCompatTextView tvProfileEmail;

  @NonNull
  public final AppCompatTextView tvProfileUserName;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument passed
   * the null checks there.
   */
  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnChangePassword, @NonNull MaterialButton btnDeleteAccount,
      @NonNull AppCompatButton btnEditProfile, @NonNull MaterialButton btnSendInfo,
      @NonNull View dividerChangePassword, @NonNull View dividerEditProfile,
      @NonNull AppCompatTextView extraInfoTextview, @NonNull AppCompatImageView ivProfileQr,
      @NonNull SwipeRefreshLayout swipeRefreshProfile, @NonNull SwitchCompat switchFavourites,
      @NonNull AppCompatTextView tvProfileEmail, @NonNull AppCompatTextView tvProfileUserName) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnEditProfile = btnEditProfile;
    this.btnSendInfo = btnSendInfo;
    this.dividerChangePassword = dividerChangePassword;
    this.dividerEditProfile = dividerEditProfile;
    this.extraInfoTextview = extraInfoTextview;
    this.ivProfileQr = ivProfileQr;
    this.swipeRefreshProfile = swipeRefreshProfile;
    this.switchFavourites = switchFavourites;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileUserName = tvProfileUserName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not resolved against any container, so
    // the caller must attach and size the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the third argument is false, and the parent only
    // supplies layout parameters. Attaching is done by hand below so that bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, and once a break occurs the later views are not searched.
    missingId: {
      id = R.id.btn_change_password;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      AppCompatButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_send_info;
      MaterialButton btnSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInfo == null) {
        break missingId;
      }

      id = R.id.divider_change_password;
      View dividerChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (dividerChangePassword == null) {
        break missingId;
      }

      id = R.id.divider_edit_profile;
      View dividerEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (dividerEditProfile == null) {
        break missingId;
      }

      id = R.id.extra_info_textview;
      AppCompatTextView extraInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoTextview == null) {
        break missingId;
      }

      id = R.id.iv_profile_qr;
      AppCompatImageView ivProfileQr = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileQr == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast instead of searched for among the children. A
      // root of any other type throws ClassCastException here, before the lookups for the switch
      // and the two text views run.
      SwipeRefreshLayout swipeRefreshProfile = (SwipeRefreshLayout) rootView;

      id = R.id.switch_favourites;
      SwitchCompat switchFavourites = ViewBindings.findChildViewById(rootView, id);
      if (switchFavourites == null) {
        break missingId;
      }

      id = R.id.tv_profile_email;
      AppCompatTextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_user_name;
      AppCompatTextView tvProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and swipeRefreshProfile return one
      // and the same object.
      return new FragmentProfileBinding((SwipeRefreshLayout) rootView, btnChangePassword,
          btnDeleteAccount, btnEditProfile, btnSendInfo, dividerChangePassword, dividerEditProfile,
          extraInfoTextview, ivProfileQr, swipeRefreshProfile, switchFavourites, tvProfileEmail,
          tvProfileUserName);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a layout without the
    // delete button yields a message ending in id/btn_delete_account.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so callers never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
