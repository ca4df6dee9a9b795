/*
 * Binds the comments screen to typed fields: a toolbar inside an app bar container, a progress
 * bar, the list of comments, and a message row with an edit text and a send button. Unlike the
 * screens that include a toolbar layout, the toolbar here is found directly by its own ID, and the
 * root is a LinearLayout with no field of its own besides rootView. The inflate overloads and bind
 * follow one flow: build the tree, resolve each ID, then return the binding or throw.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the view at app_bar_layout must be a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  public final FrameLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton btnSendMessage;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final LinearLayout messageHolder;

  /**
   * Comes from the materialprogressbar library, not the platform widgets.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appBarLayout, @NonNull AppCompatImageButton btnSendMessage,
      @NonNull AppCompatEditText etMessage, @NonNull LinearLayout messageHolder,
      @NonNull MaterialProgressBar progressBar, @NonNull RecyclerView recyclerComments,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSendMessage = btnSendMessage;
    this.etMessage = etMessage;
    this.messageHolder = messageHolder;
    this.progressBar = progressBar;
    this.recyclerComments = recyclerComments;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no layout parameters from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand only on request; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor call. id keeps the ID of the first view not found, for
    // example message_holder if the message row is absent.
    missingId: {
      id = R.id.app_bar_layout;
      FrameLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      AppCompatImageButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_message;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.message_holder;
      LinearLayout messageHolder = ViewBindings.findChildViewById(rootView, id);
      if (messageHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_comments;
      RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found directly among rootView's descendants rather than through a nested toolbar binding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityCommentsBinding((LinearLayout) rootView, appBarLayout, btnSendMessage,
          etMessage, messageHolder, progressBar, recyclerComments, toolbar);
    }
    // Builds the message from the resource name, for example one ending in id/recycler_comments
    // when the list was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
