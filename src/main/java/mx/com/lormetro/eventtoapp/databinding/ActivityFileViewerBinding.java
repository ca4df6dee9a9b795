/*
 * Binds the file viewer layout, a LinearLayout root holding an included toolbar and a RecyclerView
 * named pdfRecycler. bind looks up the include first, wraps it with ToolbarBinding.bind, and then
 * finds the recycler. A missing include or recycler raises a NullPointerException naming its id.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityFileViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ToolbarBinding that bind builds from the included view, rather than a direct view reference.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView pdfRecycler;

  private ActivityFileViewerBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding include, @NonNull LinearLayout main,
      @NonNull RecyclerView pdfRecycler) {
    this.rootView = rootView;
    this.include = include;
    this.main = main;
    this.pdfRecycler = pdfRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. Attaching is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before pdfRecycler is sought, so a failure inside ToolbarBinding.bind stops the
      // method before the recycler lookup.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // main is the root cast to LinearLayout, so the root must be one. It is the same object
      // getRoot returns.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pdfRecycler;
      RecyclerView pdfRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pdfRecycler == null) {
        break missingId;
      }

      return new ActivityFileViewerBinding((LinearLayout) rootView, binding_include, main,
          pdfRecycler);
    }
    // id still holds whichever of include or pdfRecycler triggered the break, and that is the name
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
