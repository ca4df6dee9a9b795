/*
 * Binds the alert detail screen's layout to typed fields, so callers reach its views without
 * repeating lookups. Callers get an instance from one of the two inflate overloads, which build
 * the view tree and pass it to bind, or they call bind directly on a tree they already hold. bind
 * resolves every required view by ID. It either returns an instance with every field filled or
 * throws, so a returned binding never holds a null view.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityAlertDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAlertGo;

  @NonNull
  public final ScrollView descriptionScrollview;

  /**
   * Nested binding for the toolbar layout that sits under the ID include; bind builds it from that
   * child view.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final AppCompatImageView ivAlertImage;

  /**
   * The layout's root itself rather than a child, so bind assigns it by casting rootView instead
   * of searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvAlertDescription;

  @NonNull
  public final AppCompatTextView tvAlertTime;

  @NonNull
  public final AppCompatTextView tvAlertTitle;

  @NonNull
  public final AppCompatTextView tvAlertUrl;

  private ActivityAlertDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAlertGo, @NonNull ScrollView descriptionScrollview,
      @NonNull ToolbarBinding include, @NonNull AppCompatImageView ivAlertImage,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView tvAlertDescription,
      @NonNull AppCompatTextView tvAlertTime, @NonNull AppCompatTextView tvAlertTitle,
      @NonNull AppCompatTextView tvAlertUrl) {
    this.rootView = rootView;
    this.btnAlertGo = btnAlertGo;
    this.descriptionScrollview = descriptionScrollview;
    this.include = include;
    this.ivAlertImage = ivAlertImage;
    this.main = main;
    this.tvAlertDescription = tvAlertDescription;
    this.tvAlertTime = tvAlertTime;
    this.tvAlertTitle = tvAlertTitle;
    this.tvAlertUrl = tvAlertUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree: no parent is given, so nothing is attached and the inflater
    // has no container to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attachment is always false here, so
    // the addView call below decides it. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When a check breaks out of this block, id
    // names the first absent view. For example, if tv_alert_time is missing, the checks stop there
    // and tv_alert_title and tv_alert_url are never searched.
    missingId: {
      id = R.id.btn_alert_go;
      MaterialButton btnAlertGo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertGo == null) {
        break missingId;
      }

      id = R.id.description_scrollview;
      ScrollView descriptionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScrollview == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only its presence is checked here. ToolbarBinding.bind
      // resolves the views inside it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.iv_alert_image;
      AppCompatImageView ivAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertImage == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the tree's root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_alert_description;
      AppCompatTextView tvAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDescription == null) {
        break missingId;
      }

      id = R.id.tv_alert_time;
      AppCompatTextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      AppCompatTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_alert_url;
      AppCompatTextView tvAlertUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertUrl == null) {
        break missingId;
      }

      return new ActivityAlertDetailBinding((ConstraintLayout) rootView, btnAlertGo,
          descriptionScrollview, binding_include, ivAlertImage, main, tvAlertDescription, tvAlertTime,
          tvAlertTitle, tvAlertUrl);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name, for
    // example one ending in id/tv_alert_time, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
