/*
 * Gives typed, non-null access to the views of the sponsor detail layout. Instances come from
 * inflate, which builds R.layout.activity_sponsor_detail and hands its root to bind, or from bind
 * called directly on an existing root. bind fetches each required view by id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names it. As a
 * result, a returned object has every field set. All fields are final and are assigned once in the
 * private constructor.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ActivitySponsorDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it to the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSponsorEmail;

  @NonNull
  public final AppCompatButton btnSponsorPhone;

  @NonNull
  public final AppCompatButton btnSponsorWeb;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerWeb;

  @NonNull
  public final AppCompatImageView ivSponsorBanner;

  @NonNull
  public final AppCompatImageView ivSponsorLogo;

  /**
   * Not a looked-up child: this is the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerSocial;

  @NonNull
  public final RecyclerView recyclerSponsorDocuments;

  @NonNull
  public final AppCompatTextView tvSponsorCategory;

  @NonNull
  public final AppCompatTextView tvSponsorDescription;

  @NonNull
  public final AppCompatTextView tvSponsorName;

  @NonNull
  public final LinearLayout wrapperDocuments;

  /**
   * Reachable only through bind, so every argument has already passed a null check.
   */
  private ActivitySponsorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSponsorEmail, @NonNull AppCompatButton btnSponsorPhone,
      @NonNull AppCompatButton btnSponsorWeb, @NonNull View dividerEmail,
      @NonNull View dividerPhone, @NonNull View dividerWeb,
      @NonNull AppCompatImageView ivSponsorBanner, @NonNull AppCompatImageView ivSponsorLogo,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerSocial,
      @NonNull RecyclerView recyclerSponsorDocuments, @NonNull AppCompatTextView tvSponsorCategory,
      @NonNull AppCompatTextView tvSponsorDescription, @NonNull AppCompatTextView tvSponsorName,
      @NonNull LinearLayout wrapperDocuments) {
    this.rootView = rootView;
    this.btnSponsorEmail = btnSponsorEmail;
    this.btnSponsorPhone = btnSponsorPhone;
    this.btnSponsorWeb = btnSponsorWeb;
    this.dividerEmail = dividerEmail;
    this.dividerPhone = dividerPhone;
    this.dividerWeb = dividerWeb;
    this.ivSponsorBanner = ivSponsorBanner;
    this.ivSponsorLogo = ivSponsorLogo;
    this.main = main;
    this.recyclerSocial = recyclerSocial;
    this.recyclerSponsorDocuments = recyclerSponsorDocuments;
    this.tvSponsorCategory = tvSponsorCategory;
    this.tvSponsorDescription = tvSponsorDescription;
    this.tvSponsorName = tvSponsorName;
    this.wrapperDocuments = wrapperDocuments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the inflater has nothing to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than the
    // parent. The parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_sponsor_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsorDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the failing id for the
    // message.
    int id;
    // Every break jumps past the return to the throw below; reaching the return means all lookups
    // succeeded.
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, with btn_sponsor_web
      // absent, the two button lookups before it succeed and id is left at R.id.btn_sponsor_web.
      // The error then names that view, and the views after it are never searched.
      id = R.id.btn_sponsor_email;
      AppCompatButton btnSponsorEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSponsorEmail == null) {
        break missingId;
      }

      id = R.id.btn_sponsor_phone;
      AppCompatButton btnSponsorPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSponsorPhone == null) {
        break missingId;
      }

      id = R.id.btn_sponsor_web;
      AppCompatButton btnSponsorWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnSponsorWeb == null) {
        break missingId;
      }

      id = R.id.divider_email;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.divider_web;
      View dividerWeb = ViewBindings.findChildViewById(rootView, id);
      if (dividerWeb == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_banner;
      AppCompatImageView ivSponsorBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorBanner == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_logo;
      AppCompatImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so this step cannot break out. If the
      // root is not a LinearLayout, it throws ClassCastException instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_social;
      RecyclerView recyclerSocial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSocial == null) {
        break missingId;
      }

      id = R.id.recycler_sponsor_documents;
      RecyclerView recyclerSponsorDocuments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSponsorDocuments == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_category;
      AppCompatTextView tvSponsorCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorCategory == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_description;
      AppCompatTextView tvSponsorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorDescription == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_name;
      AppCompatTextView tvSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorName == null) {
        break missingId;
      }

      id = R.id.wrapper_documents;
      LinearLayout wrapperDocuments = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDocuments == null) {
        break missingId;
      }

      // rootView and main receive the same object through separate casts.
      return new ActivitySponsorDetailBinding((LinearLayout) rootView, btnSponsorEmail,
          btnSponsorPhone, btnSponsorWeb, dividerEmail, dividerPhone, dividerWeb, ivSponsorBanner,
          ivSponsorLogo, main, recyclerSocial, recyclerSponsorDocuments, tvSponsorCategory,
          tvSponsorDescription, tvSponsorName, wrapperDocuments);
    }
    // Converts the failing id into its package:type/entry resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
