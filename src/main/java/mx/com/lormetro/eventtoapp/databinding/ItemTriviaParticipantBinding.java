/*
 * Binds the trivia participant row layout and keeps final references to its three text views under
 * a ConstraintLayout root. inflate creates the row and passes it to bind; bind searches the ids
 * is_you, name and place in that order and throws for the first one absent.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ItemTriviaParticipantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView isYou;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView place;

  private ItemTriviaParticipantBinding(@NonNull ConstraintLayout rootView, @NonNull TextView isYou,
      @NonNull TextView name, @NonNull TextView place) {
    this.rootView = rootView;
    this.isYou = isYou;
    this.name = name;
    this.place = place;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater returns the row root and
    // not the parent; addView below performs the attach.
    View root = inflater.inflate(R.layout.item_trivia_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaParticipantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search covers only views under rootView, so a view with the same id elsewhere on the
      // screen cannot satisfy it.
      id = R.id.is_you;
      TextView isYou = ViewBindings.findChildViewById(rootView, id);
      if (isYou == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed, so each field of the binding is non-null.
      return new ItemTriviaParticipantBinding((ConstraintLayout) rootView, isYou, name, place);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
