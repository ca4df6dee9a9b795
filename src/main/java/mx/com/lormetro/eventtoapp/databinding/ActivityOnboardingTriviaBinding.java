/*
 * Binds the onboarding trivia layout to an object holding typed references to its views. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each child by id
 * in a fixed order and hands the results to the private constructor, so bind is the only path that
 * creates an instance. Every reference is final, so a binding stays tied to the one view tree it
 * was built from. A layout lacking any looked-up id makes bind throw instead of returning a
 * partial binding.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.CountdownTextView;

public final class ActivityOnboardingTriviaBinding implements ViewBinding {
  /**
   * Holds the same object as main; it stays private and is exposed through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView endsIn;

  @NonNull
  public final MaterialButton getStarted;

  @NonNull
  public final ImageView image;

  /**
   * Not found by id: bind casts the root itself, so main and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView prizes;

  @NonNull
  public final TextView prizesTitle;

  @NonNull
  public final CountdownTextView remainingTime;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ActivityOnboardingTriviaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView endsIn,
      @NonNull MaterialButton getStarted, @NonNull ImageView image,
      @NonNull ConstraintLayout main, @NonNull TextView prizes, @NonNull TextView prizesTitle,
      @NonNull CountdownTextView remainingTime, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.endsIn = endsIn;
    this.getStarted = getStarted;
    this.image = image;
    this.main = main;
    this.prizes = prizes;
    this.prizesTitle = prizesTitle;
    this.remainingTime = remainingTime;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingTriviaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingTriviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attach is always false here.
    // Attaching is done by hand below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_onboarding_trivia, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityOnboardingTriviaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches the views beneath rootView. The first id that is not found ends the
      // block with id still holding that value.
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.ends_in;
      TextView endsIn = ViewBindings.findChildViewById(rootView, id);
      if (endsIn == null) {
        break missingId;
      }

      id = R.id.get_started;
      MaterialButton getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup can fail here, so id is left unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.prizes;
      TextView prizes = ViewBindings.findChildViewById(rootView, id);
      if (prizes == null) {
        break missingId;
      }

      id = R.id.prizes_title;
      TextView prizesTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizesTitle == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      CountdownTextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOnboardingTriviaBinding((ConstraintLayout) rootView, bottomSheet, endsIn,
          getStarted, image, main, prizes, prizesTitle, remainingTime, subtitle, title, toolbar);
    }
    // getResourceName gives the package:type/entry form. For example, if bottom_sheet is found but
    // ends_in is not, the message reads "Missing required view with ID: <package>:id/ends_in".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
