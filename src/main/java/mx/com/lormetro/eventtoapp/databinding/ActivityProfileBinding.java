/*
 * Binds the profile layout, whose only looked-up child is an included toolbar. bind finds that
 * child by id, wraps it in a ToolbarBinding, and uses the root itself as main. If the include is
 * absent, bind throws with the resource name of that id.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by ToolbarBinding.bind from the included view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ConstraintLayout main;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding include, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.include = include;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the only lookup that can fail, so any error message always names the include id.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built only after the include view is confirmed non-null.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // Not looked up: main is the root cast to ConstraintLayout, so a root of another type throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityProfileBinding((ConstraintLayout) rootView, binding_include, main);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving "Missing
    // required view with ID: <package>:id/include".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
