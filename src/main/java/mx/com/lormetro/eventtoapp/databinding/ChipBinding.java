/*
 * Binds the chip layout, whose root is the app's Chip widget, and exposes its two required
 * children: the plain View sideColor and the text view tvChip. inflate builds the view tree and
 * passes it to bind, which looks up sideColor and then tvChip. It fails on the first missing one
 * with that view's resource name.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ChipBinding implements ViewBinding {
  @NonNull
  private final mx.com.lormetro.eventtoapp.ui.widget.Chip rootView;

  @NonNull
  public final View sideColor;

  @NonNull
  public final AppCompatTextView tvChip;

  private ChipBinding(@NonNull mx.com.lormetro.eventtoapp.ui.widget.Chip rootView,
      @NonNull View sideColor, @NonNull AppCompatTextView tvChip) {
    this.rootView = rootView;
    this.sideColor = sideColor;
    this.tvChip = tvChip;
  }

  @Override
  @NonNull
  public mx.com.lormetro.eventtoapp.ui.widget.Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, parent only provides layout params, and adding the view is
    // left to the attachToParent branch below.
    View root = inflater.inflate(R.layout.chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // If sideColor is missing, the block exits before tvChip is searched, so the message names
    // side_color even when both views are absent.
    missingId: {
      id = R.id.side_color;
      View sideColor = ViewBindings.findChildViewById(rootView, id);
      if (sideColor == null) {
        break missingId;
      }

      id = R.id.tv_chip;
      AppCompatTextView tvChip = ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      // rootView must be a Chip instance, otherwise this cast throws ClassCastException.
      return new ChipBinding((mx.com.lormetro.eventtoapp.ui.widget.Chip) rootView, sideColor, tvChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
