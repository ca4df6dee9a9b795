/*
 * Binds the contacts layout to final fields beneath a FrameLayout root: an arrow image, a
 * RecyclerView, an AppCompatSpinner, a SwipeRefreshLayout, an empty-state text view and a
 * FrameLayout named wrapperSpinner. Callers either use inflate, which inflates the layout and
 * passes its root to bind, or call bind directly on a view they already inflated. bind resolves
 * the six children by ID one at a time and builds the instance only when every lookup succeeds, so
 * a caller never holds a binding with a null field.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerContacts;

  @NonNull
  public final AppCompatSpinner spinnerContactTypes;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContacts;

  @NonNull
  public final AppCompatTextView tvEmptyContacts;

  @NonNull
  public final FrameLayout wrapperSpinner;

  private FragmentContactsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RecyclerView recyclerContacts,
      @NonNull AppCompatSpinner spinnerContactTypes,
      @NonNull SwipeRefreshLayout swipeRefreshContacts, @NonNull AppCompatTextView tvEmptyContacts,
      @NonNull FrameLayout wrapperSpinner) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerContacts = recyclerContacts;
    this.spinnerContactTypes = spinnerContactTypes;
    this.swipeRefreshContacts = swipeRefreshContacts;
    this.tvEmptyContacts = tvEmptyContacts;
    this.wrapperSpinner = wrapperSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the layout root because
    // attachToRoot is false. Attaching is then done explicitly, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // If both iv_arrow and wrapper_spinner are absent, only iv_arrow is reported, because the
    // search stops at the first failure.
    missingId: {
      id = R.id.iv_arrow;
      // The field types must match the classes in the layout. findChildViewById's result is cast
      // on assignment, so a view of another class throws ClassCastException instead of breaking to
      // the missing-ID path.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler_contacts;
      RecyclerView recyclerContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContacts == null) {
        break missingId;
      }

      id = R.id.spinner_contact_types;
      AppCompatSpinner spinnerContactTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContactTypes == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_contacts;
      SwipeRefreshLayout swipeRefreshContacts = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContacts == null) {
        break missingId;
      }

      id = R.id.tv_empty_contacts;
      AppCompatTextView tvEmptyContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContacts == null) {
        break missingId;
      }

      id = R.id.wrapper_spinner;
      FrameLayout wrapperSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSpinner == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind is given a root of
      // another class.
      return new FragmentContactsBinding((FrameLayout) rootView, ivArrow, recyclerContacts,
          spinnerContactTypes, swipeRefreshContacts, tvEmptyContacts, wrapperSpinner);
    }
    // The full resource name, in package:id/entry form, is resolved only on failure, just to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
