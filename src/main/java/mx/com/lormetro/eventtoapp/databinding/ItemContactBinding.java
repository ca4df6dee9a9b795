/*
 * Builds the contact row from item_contact, exposing its contact image, a second image named ivGo,
 * and the category and name text views. inflate creates the view and hands it to bind. bind checks
 * that each of the four children exists before it builds the object, so no field of a finished
 * binding is null. Because the object stores only references, reading or changing these views
 * changes the live row directly.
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

import mx.com.lormetro.eventtoapp.R;

public final class ItemContactBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, and exposed through getRoot with that same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final AppCompatTextView tvContactCategory;

  @NonNull
  public final AppCompatTextView tvContactName;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivContact, @NonNull AppCompatImageView ivGo,
      @NonNull AppCompatTextView tvContactCategory, @NonNull AppCompatTextView tvContactName) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.ivGo = ivGo;
    this.tvContactCategory = tvContactCategory;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops inflate from attaching the view itself, and the flag below decides
    // whether it is added. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Children are resolved in a fixed order: iv_contact, iv_go, tv_contact_category,
    // tv_contact_name. The first null result breaks out with id still set to that child, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.iv_contact;
      AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tv_contact_category;
      AppCompatTextView tvContactCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCategory == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ItemContactBinding((ConstraintLayout) rootView, ivContact, ivGo, tvContactCategory,
          tvContactName);
    }
    // The id is turned into its resource name so the exception message names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
