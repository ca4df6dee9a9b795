/*
 * Wraps an inflated layout whose root is a FrameLayout holding one ImageView with id imagePage.
 * The inflate overloads build the tree and pass it to bind, which looks up that image and returns
 * the binding, or throws if it is absent.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ItemPdfPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagePage;

  private ItemPdfPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imagePage) {
    this.rootView = rootView;
    this.imagePage = imagePage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root joins the parent on the next line
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imagePage;
      ImageView imagePage = ViewBindings.findChildViewById(rootView, id);
      if (imagePage == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout, even when imagePage was
      // found.
      return new ItemPdfPageBinding((FrameLayout) rootView, imagePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
