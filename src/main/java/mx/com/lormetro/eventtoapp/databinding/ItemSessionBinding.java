/*
 * Wraps the session card layout so callers get typed references to its eighteen child views
 * instead of calling findViewById themselves. The two inflate overloads create the view tree from
 * R.layout.item_session and then hand the root to bind. Any existing root view, such as a recycled
 * list item, can also go straight to bind. bind looks up each child by ID in a fixed order and
 * builds the binding only when all of them are found. Otherwise it throws and names the first
 * missing ID. Once built, the object only holds final references, so it can be kept with its view
 * and reused without further lookups.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;

/**
 * One instance belongs to one inflated card; its fields point into that card's view tree and are
 * never reassigned.
 */
public final class ItemSessionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * MaterialCardView because bind casts the root to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public field is final and set only in the private constructor, so after bind returns
   * every field is non-null and refers to a view under the same root.
   */
  @NonNull
  public final AppCompatImageButton btnAddCalendarSession;

  @NonNull
  public final AppCompatImageButton btnFavSession;

  @NonNull
  public final ConstraintLayout clSingleSpeaker;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivLive;

  @NonNull
  public final AppCompatImageView ivSessionSpeaker;

  @NonNull
  public final AppCompatImageView ivSessionSpeakerFour;

  @NonNull
  public final AppCompatImageView ivSessionSpeakerOne;

  @NonNull
  public final AppCompatImageView ivSessionSpeakerThree;

  @NonNull
  public final AppCompatImageView ivSessionSpeakerTwo;

  @NonNull
  public final LinearLayout llSpeakersList;

  @NonNull
  public final View sideColor;

  @NonNull
  public final AppCompatTextView tvSessionLocation;

  @NonNull
  public final AppCompatTextView tvSessionName;

  @NonNull
  public final AppCompatTextView tvSessionSpeaker;

  @NonNull
  public final AppCompatTextView tvSessionSpeakerCompany;

  @NonNull
  public final AppCompatTextView tvSessionTime;

  @NonNull
  public final AppCompatTextView tvSpeakerCount;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument was found first.
   */
  private ItemSessionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnAddCalendarSession,
      @NonNull AppCompatImageButton btnFavSession, @NonNull ConstraintLayout clSingleSpeaker,
      @NonNull View divider, @NonNull AppCompatImageView ivLive,
      @NonNull AppCompatImageView ivSessionSpeaker,
      @NonNull AppCompatImageView ivSessionSpeakerFour,
      @NonNull AppCompatImageView ivSessionSpeakerOne,
      @NonNull AppCompatImageView ivSessionSpeakerThree,
      @NonNull AppCompatImageView ivSessionSpeakerTwo, @NonNull LinearLayout llSpeakersList,
      @NonNull View sideColor, @NonNull AppCompatTextView tvSessionLocation,
      @NonNull AppCompatTextView tvSessionName, @NonNull AppCompatTextView tvSessionSpeaker,
      @NonNull AppCompatTextView tvSessionSpeakerCompany, @NonNull AppCompatTextView tvSessionTime,
      @NonNull AppCompatTextView tvSpeakerCount) {
    this.rootView = rootView;
    this.btnAddCalendarSession = btnAddCalendarSession;
    this.btnFavSession = btnFavSession;
    this.clSingleSpeaker = clSingleSpeaker;
    this.divider = divider;
    this.ivLive = ivLive;
    this.ivSessionSpeaker = ivSessionSpeaker;
    this.ivSessionSpeakerFour = ivSessionSpeakerFour;
    this.ivSessionSpeakerOne = ivSessionSpeakerOne;
    this.ivSessionSpeakerThree = ivSessionSpeakerThree;
    this.ivSessionSpeakerTwo = ivSessionSpeakerTwo;
    this.llSpeakersList = llSpeakersList;
    this.sideColor = sideColor;
    this.tvSessionLocation = tvSessionLocation;
    this.tvSessionName = tvSessionName;
    this.tvSessionSpeaker = tvSessionSpeaker;
    this.tvSessionSpeakerCompany = tvSessionSpeakerCompany;
    this.tvSessionTime = tvSessionTime;
    this.tvSpeakerCount = tvSpeakerCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // This root is what a caller adds to a container or returns as an item view; the child fields
    // stay valid as long as this tree is reused.
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here, so the inflater only uses parent to build layout params; attaching
    // is done separately below so that both cases return the same root view.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the eighteen IDs, so it serves both freshly inflated roots
   * and roots reused from elsewhere.
   */
  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves this labelled block, skipping the return, and id still holds the ID that
    // failed. For example, if only tv_session_time is absent, the first sixteen lookups succeed
    // and id equals R.id.tv_session_time when control reaches the throw.
    missingId: {
      id = R.id.btn_add_calendar_session;
      // Returns null when no view under rootView has the ID. The result type is inferred from the
      // local variable, so a view of another class with this ID fails with ClassCastException
      // rather than null.
      AppCompatImageButton btnAddCalendarSession = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCalendarSession == null) {
        break missingId;
      }

      id = R.id.btn_fav_session;
      AppCompatImageButton btnFavSession = ViewBindings.findChildViewById(rootView, id);
      if (btnFavSession == null) {
        break missingId;
      }

      id = R.id.cl_single_speaker;
      ConstraintLayout clSingleSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (clSingleSpeaker == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_live;
      AppCompatImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_session_speaker;
      AppCompatImageView ivSessionSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_session_speaker_four;
      AppCompatImageView ivSessionSpeakerFour = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionSpeakerFour == null) {
        break missingId;
      }

      id = R.id.iv_session_speaker_one;
      AppCompatImageView ivSessionSpeakerOne = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionSpeakerOne == null) {
        break missingId;
      }

      id = R.id.iv_session_speaker_three;
      AppCompatImageView ivSessionSpeakerThree = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionSpeakerThree == null) {
        break missingId;
      }

      id = R.id.iv_session_speaker_two;
      AppCompatImageView ivSessionSpeakerTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionSpeakerTwo == null) {
        break missingId;
      }

      id = R.id.ll_speakers_list;
      LinearLayout llSpeakersList = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakersList == null) {
        break missingId;
      }

      id = R.id.side_color;
      View sideColor = ViewBindings.findChildViewById(rootView, id);
      if (sideColor == null) {
        break missingId;
      }

      id = R.id.tv_session_location;
      AppCompatTextView tvSessionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionLocation == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      AppCompatTextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_session_speaker;
      AppCompatTextView tvSessionSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_session_speaker_company;
      AppCompatTextView tvSessionSpeakerCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSpeakerCompany == null) {
        break missingId;
      }

      id = R.id.tv_session_time;
      AppCompatTextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTime == null) {
        break missingId;
      }

      id = R.id.tv_speaker_count;
      AppCompatTextView tvSpeakerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerCount == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a MaterialCardView.
      return new ItemSessionBinding((MaterialCardView) rootView, btnAddCalendarSession,
          btnFavSession, clSingleSpeaker, divider, ivLive, ivSessionSpeaker, ivSessionSpeakerFour,
          ivSessionSpeakerOne, ivSessionSpeakerThree, ivSessionSpeakerTwo, llSpeakersList, sideColor,
          tvSessionLocation, tvSessionName, tvSessionSpeaker, tvSessionSpeakerCompany,
          tvSessionTime, tvSpeakerCount);
    }
    // Gives the full name, such as "mx.com.lormetro.eventtoapp:id/tv_session_time", so the message
    // names the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time, with the ID in the message, instead of as a
    // later null dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
