/*
 * Wraps the trivia list item layout, giving typed access to eight child views: a CountdownTextView
 * and an AppCompatTextView alongside plain TextViews and an arrow image. Inflation through either
 * overload feeds the new root into bind, which must find every child by id before a binding
 * exists; the instance then only stores those references. No state is shared between instances:
 * each call to bind or inflate creates a separate binding tied to the views of one root.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.CountdownTextView;

public final class ItemTriviaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppCompatTextView completed;

  /**
   * Declared with its own widget type, so callers reach CountdownTextView methods without casting.
   */
  @NonNull
  public final CountdownTextView countdown;

  @NonNull
  public final TextView finished;

  @NonNull
  public final TextView finishesIn;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView winners;

  /**
   * Private, so instances come only from bind, which ensures every argument was found and is
   * non-null.
   */
  private ItemTriviaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull AppCompatTextView completed, @NonNull CountdownTextView countdown,
      @NonNull TextView finished, @NonNull TextView finishesIn, @NonNull TextView header,
      @NonNull TextView name, @NonNull TextView winners) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.completed = completed;
    this.countdown = countdown;
    this.finished = finished;
    this.finishesIn = finishesIn;
    this.header = header;
    this.name = name;
    this.winners = winners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trivia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.completed;
      // findChildViewById is generic, so the target type comes from this declaration. A view of
      // another class under this id would fail with a ClassCastException at this assignment rather
      // than return null.
      AppCompatTextView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.countdown;
      CountdownTextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.finished;
      TextView finished = ViewBindings.findChildViewById(rootView, id);
      if (finished == null) {
        break missingId;
      }

      id = R.id.finishes_in;
      TextView finishesIn = ViewBindings.findChildViewById(rootView, id);
      if (finishesIn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.winners;
      TextView winners = ViewBindings.findChildViewById(rootView, id);
      if (winners == null) {
        break missingId;
      }

      return new ItemTriviaBinding((ConstraintLayout) rootView, arrow, completed, countdown,
          finished, finishesIn, header, name, winners);
    }
    // Reached only through a break, so id holds the last value assigned before the failed lookup.
    // If countdown is absent, the message names the countdown id, and the five later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
