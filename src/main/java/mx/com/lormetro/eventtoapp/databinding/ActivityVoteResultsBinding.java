/*
 * Gives typed access to the views of the vote results screen: a question text, a results list, a
 * vote total, a web view, a close button and layout spacers. inflate builds the layout from its
 * resource and hands the root to bind. bind finds each child by id in a fixed order and throws at
 * the first one that is missing. Fields are final and set once by the private constructor, so
 * every view is present for the life of the instance.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityVoteResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView answerContainer;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * The root itself, cast rather than looked up. It is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView questionDescription;

  @NonNull
  public final RecyclerView results;

  /**
   * This is android.widget.Space, so the layout's spacer elements must be of that class for the
   * casts in bind to succeed.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacerBottom;

  @NonNull
  public final View statusBarBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final FrameLayout totalVotesContainer;

  @NonNull
  public final WebView webView;

  /**
   * Parameter order must match the call in bind. The pairs of Space, FrameLayout and TextView
   * parameters could be swapped without a compile error.
   */
  private ActivityVoteResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView answerContainer, @NonNull ImageView backdrop,
      @NonNull FrameLayout bottomBar, @NonNull MaterialButton closeButton,
      @NonNull ConstraintLayout main, @NonNull TextView questionDescription,
      @NonNull RecyclerView results, @NonNull Space spacer, @NonNull Space spacerBottom,
      @NonNull View statusBarBg, @NonNull Toolbar toolbar, @NonNull TextView total,
      @NonNull FrameLayout totalVotesContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.backdrop = backdrop;
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.main = main;
    this.questionDescription = questionDescription;
    this.results = results;
    this.spacer = spacer;
    this.spacerBottom = spacerBottom;
    this.statusBarBg = statusBarBg;
    this.toolbar = toolbar;
    this.total = total;
    this.totalVotesContainer = totalVotesContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityVoteResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the attach explicit. A non-null parent still supplies LayoutParams to
    // the root.
    View root = inflater.inflate(R.layout.activity_vote_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks to the throw below. Reaching the end of this block means every
    // required view was found.
    missingId: {
      id = R.id.answer_container;
      // The result is cast to the declared type at assignment. A view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      MaterialCardView answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This cast runs between the close button and question description lookups. A root that is
      // not a ConstraintLayout fails here only after the first four ids are found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.question_description;
      TextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      id = R.id.results;
      RecyclerView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer_bottom;
      Space spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = R.id.status_bar_bg;
      View statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_votes_container;
      FrameLayout totalVotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalVotesContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last lookup. Example: with every other view present and no webView id, id
      // still holds R.id.webView when the block breaks, and the error names it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again for the private root field; it is the same object as main.
      return new ActivityVoteResultsBinding((ConstraintLayout) rootView, answerContainer, backdrop,
          bottomBar, closeButton, main, questionDescription, results, spacer, spacerBottom,
          statusBarBg, toolbar, total, totalVotesContainer, webView);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
