/*
 * Inflates or wraps the fragment_event_files layout and holds direct references to six of its
 * views, keeping the FrameLayout root for getRoot. Both inflate overloads end in bind, which looks
 * up each required ID under the root in a fixed order and builds the object only once all six are
 * found. A missing view stops construction with a NullPointerException naming the first absent ID.
 * A caller holding an instance can therefore rely on every public field being non-null.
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

public final class FragmentEventFilesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerEventFiles;

  @NonNull
  public final AppCompatSpinner spinnerEventFileTypes;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDocuments;

  @NonNull
  public final AppCompatTextView tvEmptyFiles;

  @NonNull
  public final FrameLayout wrapperSpinner;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentEventFilesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RecyclerView recyclerEventFiles,
      @NonNull AppCompatSpinner spinnerEventFileTypes,
      @NonNull SwipeRefreshLayout swipeRefreshDocuments, @NonNull AppCompatTextView tvEmptyFiles,
      @NonNull FrameLayout wrapperSpinner) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerEventFiles = recyclerEventFiles;
    this.spinnerEventFileTypes = spinnerEventFileTypes;
    this.swipeRefreshDocuments = swipeRefreshDocuments;
    this.tvEmptyFiles = tvEmptyFiles;
    this.wrapperSpinner = wrapperSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root's layout params are built for that
    // container. Attaching is done by hand below, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.fragment_event_files, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventFilesBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID to report it.
    int id;
    // Order matters for reporting. If iv_arrow is found but recycler_event_files is not, id still
    // holds R.id.recycler_event_files at the break, and that is the name thrown.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler_event_files;
      RecyclerView recyclerEventFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEventFiles == null) {
        break missingId;
      }

      id = R.id.spinner_event_file_types;
      AppCompatSpinner spinnerEventFileTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEventFileTypes == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_documents;
      SwipeRefreshLayout swipeRefreshDocuments = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDocuments == null) {
        break missingId;
      }

      id = R.id.tv_empty_files;
      AppCompatTextView tvEmptyFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFiles == null) {
        break missingId;
      }

      id = R.id.wrapper_spinner;
      FrameLayout wrapperSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSpinner == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new FragmentEventFilesBinding((FrameLayout) rootView, ivArrow, recyclerEventFiles,
          spinnerEventFileTypes, swipeRefreshDocuments, tvEmptyFiles, wrapperSpinner);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
