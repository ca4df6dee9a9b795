/*
 * Binds the sponsor card, a MaterialCardView holding a logo image and a name text view. inflate
 * builds the tree from R.layout.item_sponsor and passes the root to bind. bind finds the logo and
 * then the name, and throws naming the first missing ID. On success the binding keeps typed
 * references for filling the card.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class ItemSponsorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivSponsorLogo;

  @NonNull
  public final AppCompatTextView tvSponsorName;

  private ItemSponsorBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivSponsorLogo, @NonNull AppCompatTextView tvSponsorName) {
    this.rootView = rootView;
    this.ivSponsorLogo = ivSponsorLogo;
    this.tvSponsorName = tvSponsorName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only shapes the layout params; attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves the block with id set to the failed lookup. For example, if the logo is
    // missing, id is R.id.iv_sponsor_logo and tv_sponsor_name is never searched.
    missingId: {
      id = R.id.iv_sponsor_logo;
      AppCompatImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_name;
      AppCompatTextView tvSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorName == null) {
        break missingId;
      }

      // Reached only with both children found; the cast requires the layout root to be a
      // MaterialCardView.
      return new ItemSponsorBinding((MaterialCardView) rootView, ivSponsorLogo, tvSponsorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
