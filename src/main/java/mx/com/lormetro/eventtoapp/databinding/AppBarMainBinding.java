/*
 * Binds the app bar main layout, whose root is a SmartInsetLinearLayout and whose one required
 * child is the FrameLayout frameContent. Both inflate overloads lead to bind, which looks up
 * frameContent and throws NullPointerException naming the id if it is absent.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class AppBarMainBinding implements ViewBinding {
  /**
   * Typed as SmartInsetLinearLayout so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final mx.com.lormetro.eventtoapp.ui.widget.SmartInsetLinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  private AppBarMainBinding(
      @NonNull mx.com.lormetro.eventtoapp.ui.widget.SmartInsetLinearLayout rootView,
      @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public mx.com.lormetro.eventtoapp.ui.widget.SmartInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the view is attached below only if attachToParent is set,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The cast requires the root to be a SmartInsetLinearLayout; any other root type throws
      // ClassCastException even though frameContent was found.
      return new AppBarMainBinding((mx.com.lormetro.eventtoapp.ui.widget.SmartInsetLinearLayout) rootView, frameContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
