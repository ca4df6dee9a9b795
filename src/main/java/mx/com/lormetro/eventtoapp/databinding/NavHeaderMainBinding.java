/*
 * Gives typed access to the drawer header views by looking each one up once, after inflation. The
 * inflate methods build the layout and optionally add it to a parent, then hand the root to bind.
 * bind finds every child by id and stores the children with the root in one immutable binding.
 * When a lookup fails, bind throws NullPointerException naming the missing id, so a layout edit
 * that drops one of these views fails at bind time.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

/**
 * Binding for nav_header_main, the navigation drawer header: event name, user name and profile
 * button.
 */
public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibNavHeaderProfile;

  @NonNull
  public final AppCompatImageView ivNavHeaderBackground;

  @NonNull
  public final AppCompatTextView tvNavHeaderEvent;

  @NonNull
  public final AppCompatTextView tvNavHeaderUser;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibNavHeaderProfile,
      @NonNull AppCompatImageView ivNavHeaderBackground,
      @NonNull AppCompatTextView tvNavHeaderEvent, @NonNull AppCompatTextView tvNavHeaderUser) {
    this.rootView = rootView;
    this.ibNavHeaderProfile = ibNavHeaderProfile;
    this.ivNavHeaderBackground = ivNavHeaderBackground;
    this.tvNavHeaderEvent = tvNavHeaderEvent;
    this.tvNavHeaderUser = tvNavHeaderUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build LayoutParams from, so the root's layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies LayoutParams; the root is added below
    // only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, skipping the constructor.
    missingId: {
      id = R.id.ib_nav_header_profile;
      AppCompatImageButton ibNavHeaderProfile = ViewBindings.findChildViewById(rootView, id);
      if (ibNavHeaderProfile == null) {
        break missingId;
      }

      id = R.id.iv_nav_header_background;
      AppCompatImageView ivNavHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHeaderBackground == null) {
        break missingId;
      }

      id = R.id.tv_nav_header_event;
      AppCompatTextView tvNavHeaderEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHeaderEvent == null) {
        break missingId;
      }

      id = R.id.tv_nav_header_user;
      AppCompatTextView tvNavHeaderUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHeaderUser == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the view given to bind to
      // be a ConstraintLayout.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, ibNavHeaderProfile,
          ivNavHeaderBackground, tvNavHeaderEvent, tvNavHeaderUser);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
