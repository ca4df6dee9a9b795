/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. It exposes two AutoCompleteTextView and
 * TextInputLayout pairs, one for the main dropdown and one for the submenu dropdown. It offers
 * only an inflate that requires a parent, and that method then binds the parent by searching
 * beneath it for the four ids.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mx.com.lormetro.eventtoapp.R;

public final class EventtoDropdownMenuLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent received the inflated views; bind stores the
   * passed view as is, without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteTextView inputDropdown;

  @NonNull
  public final TextInputLayout inputDropdownLayout;

  @NonNull
  public final AutoCompleteTextView inputSubmenuDropdown;

  @NonNull
  public final TextInputLayout inputSubmenuDropdownLayout;

  private EventtoDropdownMenuLayoutBinding(@NonNull View rootView,
      @NonNull AutoCompleteTextView inputDropdown,
      @NonNull TextInputLayout inputDropdownLayout,
      @NonNull AutoCompleteTextView inputSubmenuDropdown,
      @NonNull TextInputLayout inputSubmenuDropdownLayout) {
    this.rootView = rootView;
    this.inputDropdown = inputDropdown;
    this.inputDropdownLayout = inputDropdownLayout;
    this.inputSubmenuDropdown = inputSubmenuDropdown;
    this.inputSubmenuDropdownLayout = inputSubmenuDropdownLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, because the layout needs a parent to inflate into.
   */
  @NonNull
  public static EventtoDropdownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory: the inflated views are added to it, and it becomes the root passed to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored,
    // and parent itself is bound.
    inflater.inflate(R.layout.eventto_dropdown_menu_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EventtoDropdownMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // No cast is made on the root, so any view that has these four ids beneath it can be bound;
    // the lookup stops at the first missing one.
    missingId: {
      id = R.id.input_dropdown;
      AutoCompleteTextView inputDropdown = ViewBindings.findChildViewById(rootView, id);
      if (inputDropdown == null) {
        break missingId;
      }

      id = R.id.input_dropdown_layout;
      TextInputLayout inputDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputDropdownLayout == null) {
        break missingId;
      }

      id = R.id.input_submenu_dropdown;
      AutoCompleteTextView inputSubmenuDropdown = ViewBindings.findChildViewById(rootView, id);
      if (inputSubmenuDropdown == null) {
        break missingId;
      }

      id = R.id.input_submenu_dropdown_layout;
      TextInputLayout inputSubmenuDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputSubmenuDropdownLayout == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns the same parent that was given to
      // inflate.
      return new EventtoDropdownMenuLayoutBinding(rootView, inputDropdown, inputDropdownLayout,
          inputSubmenuDropdown, inputSubmenuDropdownLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
