/*
 * Binds the contact detail screen to typed fields: four action buttons, each paired with a divider
 * view, an image, three text views and an included toolbar. Callers create the tree through the
 * inflate overloads or pass an existing one to bind. bind resolves all fourteen child references
 * in a fixed order, and the root stands in for main. Any absent ID aborts the whole bind with an
 * exception, so a returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityContactDetailBinding implements ViewBinding {
  /**
   * The same object as main; both come from the same root view in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContactEmail;

  @NonNull
  public final AppCompatButton btnContactLocation;

  @NonNull
  public final AppCompatButton btnContactMobile;

  @NonNull
  public final AppCompatButton btnContactPhone;

  /**
   * The four dividers are plain View references, so any view type under these IDs passes the
   * check.
   */
  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerLocation;

  @NonNull
  public final View dividerMobile;

  @NonNull
  public final View dividerPhone;

  /**
   * Nested binding for the view under the ID include.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final AppCompatImageView ivContactImage;

  /**
   * The root LinearLayout itself, assigned from rootView rather than searched for.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppCompatTextView tvContactCategory;

  @NonNull
  public final AppCompatTextView tvContactDescription;

  @NonNull
  public final AppCompatTextView tvContactName;

  private ActivityContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContactEmail, @NonNull AppCompatButton btnContactLocation,
      @NonNull AppCompatButton btnContactMobile, @NonNull AppCompatButton btnContactPhone,
      @NonNull View dividerEmail, @NonNull View dividerLocation, @NonNull View dividerMobile,
      @NonNull View dividerPhone, @NonNull ToolbarBinding include,
      @NonNull AppCompatImageView ivContactImage, @NonNull LinearLayout main,
      @NonNull AppCompatTextView tvContactCategory,
      @NonNull AppCompatTextView tvContactDescription, @NonNull AppCompatTextView tvContactName) {
    this.rootView = rootView;
    this.btnContactEmail = btnContactEmail;
    this.btnContactLocation = btnContactLocation;
    this.btnContactMobile = btnContactMobile;
    this.btnContactPhone = btnContactPhone;
    this.dividerEmail = dividerEmail;
    this.dividerLocation = dividerLocation;
    this.dividerMobile = dividerMobile;
    this.dividerPhone = dividerPhone;
    this.include = include;
    this.ivContactImage = ivContactImage;
    this.main = main;
    this.tvContactCategory = tvContactCategory;
    this.tvContactDescription = tvContactDescription;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The view is attached below only when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from btn_contact_email through tv_contact_name. The first miss breaks out with id
    // still set, so a layout without divider_mobile fails there, and divider_phone and the later
    // views are never searched.
    missingId: {
      id = R.id.btn_contact_email;
      AppCompatButton btnContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnContactEmail == null) {
        break missingId;
      }

      id = R.id.btn_contact_location;
      AppCompatButton btnContactLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnContactLocation == null) {
        break missingId;
      }

      id = R.id.btn_contact_mobile;
      AppCompatButton btnContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnContactMobile == null) {
        break missingId;
      }

      id = R.id.btn_contact_phone;
      AppCompatButton btnContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnContactPhone == null) {
        break missingId;
      }

      // The dividers are required like the buttons, so removing one from the layout makes bind
      // throw.
      id = R.id.divider_email;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.divider_location;
      View dividerLocation = ViewBindings.findChildViewById(rootView, id);
      if (dividerLocation == null) {
        break missingId;
      }

      id = R.id.divider_mobile;
      View dividerMobile = ViewBindings.findChildViewById(rootView, id);
      if (dividerMobile == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.include;
      // Only the included view's presence is checked here; ToolbarBinding.bind handles the views
      // inside it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.iv_contact_image;
      AppCompatImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_contact_category;
      AppCompatTextView tvContactCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCategory == null) {
        break missingId;
      }

      id = R.id.tv_contact_description;
      AppCompatTextView tvContactDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDescription == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // Every argument passed its null check above. main and rootView are the same view, passed
      // once cast and once as the local.
      return new ActivityContactDetailBinding((LinearLayout) rootView, btnContactEmail,
          btnContactLocation, btnContactMobile, btnContactPhone, dividerEmail, dividerLocation,
          dividerMobile, dividerPhone, binding_include, ivContactImage, main, tvContactCategory,
          tvContactDescription, tvContactName);
    }
    // Runs only after a break and turns id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
