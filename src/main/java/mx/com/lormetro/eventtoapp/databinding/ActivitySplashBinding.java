/*
 * Binds the splash layout's root ConstraintLayout and its one required child, a
 * LinearProgressIndicator. inflate builds R.layout.activity_splash and hands the root to bind,
 * which looks up the indicator and throws a NullPointerException if it is absent.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import mx.com.lormetro.eventtoapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBarSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progressBarSplash) {
    this.rootView = rootView;
    this.progressBarSplash = progressBarSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attaching is done by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so a failed lookup always leaves id at progressBar_splash,
      // and the message names that view.
      id = R.id.progressBar_splash;
      LinearProgressIndicator progressBarSplash = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSplash == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, progressBarSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
