/*
 * Gathers the views of the speaker detail layout into one object so callers can reach them by
 * field instead of looking them up. Instances come from inflate, which builds
 * R.layout.activity_speaker_detail and passes its root to bind, or from bind called directly on a
 * root the caller already has. bind fetches each required view by id in a fixed order and passes
 * them to the private constructor. If any view is absent, bind throws rather than returning a
 * partly filled object.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.CircularImageView;

public final class ActivitySpeakerDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it to the same object as the public main
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSpeakerEmail;

  @NonNull
  public final AppCompatButton btnSpeakerPhone;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerPhone;

  /**
   * A nested binding rather than a view: ToolbarBinding.bind builds it on the view found under the
   * include id.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final CircularImageView ivSpeakerImage;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppCompatRatingBar rbRate;

  @NonNull
  public final RecyclerView recyclerSocial;

  @NonNull
  public final RecyclerView recyclerSpeakerWebs;

  @NonNull
  public final AppCompatTextView speakerRateLabel;

  @NonNull
  public final AppCompatTextView tvSpeakerCompany;

  @NonNull
  public final AppCompatTextView tvSpeakerDescription;

  @NonNull
  public final AppCompatTextView tvSpeakerName;

  @NonNull
  public final AppCompatTextView tvSpeakerPosition;

  @NonNull
  public final LinearLayout wrapperSpeakerInfo;

  /**
   * Private so instances come only from bind, which has already null-checked every argument it
   * passes here.
   */
  private ActivitySpeakerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSpeakerEmail, @NonNull AppCompatButton btnSpeakerPhone,
      @NonNull View dividerEmail, @NonNull View dividerPhone, @NonNull ToolbarBinding include,
      @NonNull CircularImageView ivSpeakerImage, @NonNull LinearLayout main,
      @NonNull AppCompatRatingBar rbRate, @NonNull RecyclerView recyclerSocial,
      @NonNull RecyclerView recyclerSpeakerWebs, @NonNull AppCompatTextView speakerRateLabel,
      @NonNull AppCompatTextView tvSpeakerCompany, @NonNull AppCompatTextView tvSpeakerDescription,
      @NonNull AppCompatTextView tvSpeakerName, @NonNull AppCompatTextView tvSpeakerPosition,
      @NonNull LinearLayout wrapperSpeakerInfo) {
    this.rootView = rootView;
    this.btnSpeakerEmail = btnSpeakerEmail;
    this.btnSpeakerPhone = btnSpeakerPhone;
    this.dividerEmail = dividerEmail;
    this.dividerPhone = dividerPhone;
    this.include = include;
    this.ivSpeakerImage = ivSpeakerImage;
    this.main = main;
    this.rbRate = rbRate;
    this.recyclerSocial = recyclerSocial;
    this.recyclerSpeakerWebs = recyclerSpeakerWebs;
    this.speakerRateLabel = speakerRateLabel;
    this.tvSpeakerCompany = tvSpeakerCompany;
    this.tvSpeakerDescription = tvSpeakerDescription;
    this.tvSpeakerName = tvSpeakerName;
    this.tvSpeakerPosition = tvSpeakerPosition;
    this.wrapperSpeakerInfo = wrapperSpeakerInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the inflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root and not the
    // parent. The parent is still passed so that layout params are built for the root.
    View root = inflater.inflate(R.layout.activity_speaker_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a failed lookup it still holds the missing id for the
    // error message.
    int id;
    // Any break jumps past the return to the throw below, so only a complete set of views reaches
    // the constructor.
    missingId: {
      id = R.id.btn_speaker_email;
      AppCompatButton btnSpeakerEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakerEmail == null) {
        break missingId;
      }

      // Lookups run in this order and the first null ends them. For example, with
      // btn_speaker_phone absent, btn_speaker_email is found and id is left at
      // R.id.btn_speaker_phone, so the error names that view and no later view is searched.
      id = R.id.btn_speaker_phone;
      AppCompatButton btnSpeakerPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakerPhone == null) {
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

      id = R.id.include;
      // Looked up as a plain View because the typed references for the included layout come from
      // ToolbarBinding.bind, which runs only once this view exists.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.iv_speaker_image;
      CircularImageView ivSpeakerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerImage == null) {
        break missingId;
      }

      // No lookup is made, because main is rootView itself. This step cannot break out, but it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rb_rate;
      AppCompatRatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.recycler_social;
      RecyclerView recyclerSocial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSocial == null) {
        break missingId;
      }

      id = R.id.recycler_speaker_webs;
      RecyclerView recyclerSpeakerWebs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpeakerWebs == null) {
        break missingId;
      }

      id = R.id.speaker_rate_label;
      AppCompatTextView speakerRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (speakerRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_speaker_company;
      AppCompatTextView tvSpeakerCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerCompany == null) {
        break missingId;
      }

      id = R.id.tv_speaker_description;
      AppCompatTextView tvSpeakerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerDescription == null) {
        break missingId;
      }

      id = R.id.tv_speaker_name;
      AppCompatTextView tvSpeakerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerName == null) {
        break missingId;
      }

      id = R.id.tv_speaker_position;
      AppCompatTextView tvSpeakerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerPosition == null) {
        break missingId;
      }

      id = R.id.wrapper_speaker_info;
      LinearLayout wrapperSpeakerInfo = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSpeakerInfo == null) {
        break missingId;
      }

      return new ActivitySpeakerDetailBinding((LinearLayout) rootView, btnSpeakerEmail,
          btnSpeakerPhone, dividerEmail, dividerPhone, binding_include, ivSpeakerImage, main,
          rbRate, recyclerSocial, recyclerSpeakerWebs, speakerRateLabel, tvSpeakerCompany,
          tvSpeakerDescription, tvSpeakerName, tvSpeakerPosition, wrapperSpeakerInfo);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
