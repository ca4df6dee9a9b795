/*
 * Binds the agenda fragment layout: a ConstraintLayout root holding recyclerAgenda, a
 * RecyclerView, and tvEmptyAgenda, an AppCompatTextView. Callers inflate the layout through either
 * overload or pass an existing view to bind. bind resolves the recycler first and the text view
 * second, and returns a binding only when both exist. Otherwise it throws NullPointerException
 * with the resource name of the first view missing.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentAgendaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerAgenda;

  @NonNull
  public final AppCompatTextView tvEmptyAgenda;

  private FragmentAgendaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerAgenda, @NonNull AppCompatTextView tvEmptyAgenda) {
    this.rootView = rootView;
    this.recyclerAgenda = recyclerAgenda;
    this.tvEmptyAgenda = tvEmptyAgenda;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without layout params from a container; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always gets the layout root; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // If recycler_agenda is missing, the empty-state text view is never searched and the error
    // names the recycler.
    missingId: {
      id = R.id.recycler_agenda;
      RecyclerView recyclerAgenda = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAgenda == null) {
        break missingId;
      }

      id = R.id.tv_empty_agenda;
      AppCompatTextView tvEmptyAgenda = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAgenda == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException
      // although both children were found.
      return new FragmentAgendaBinding((ConstraintLayout) rootView, recyclerAgenda, tvEmptyAgenda);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
