/*
 * Holds typed references to the views of the gallery photo-detail layout. It covers the photo, its
 * like button and like count, the publisher name, the timestamp, a status-bar background view and
 * the toolbar. Callers get an instance from inflate, which inflates the layout and passes its root
 * to bind, or by calling bind on a root they already have. bind resolves each child by id in a
 * fixed order and throws a NullPointerException naming the first missing one. The root doubles as
 * the main field and must be a ConstraintLayout.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

public final class ActivityGalleryPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout likesContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageButton photoLike;

  @NonNull
  public final TextView photoLikeCount;

  @NonNull
  public final TextView publisherName;

  /**
   * Typed as a plain View, so callers get only the base View API on it, such as size, background
   * and visibility.
   */
  @NonNull
  public final View statusBarBg;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind once all lookups have succeeded; rootView and main receive the same
   * instance.
   */
  private ActivityGalleryPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout likesContainer, @NonNull ConstraintLayout main,
      @NonNull ImageView photo, @NonNull ImageButton photoLike, @NonNull TextView photoLikeCount,
      @NonNull TextView publisherName, @NonNull View statusBarBg, @NonNull TextView timestamp,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.likesContainer = likesContainer;
    this.main = main;
    this.photo = photo;
    this.photoLike = photoLike;
    this.photoLikeCount = photoLikeCount;
    this.publisherName = publisherName;
    this.statusBarBg = statusBarBg;
    this.timestamp = timestamp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. With true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_gallery_photo_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument inflate never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryPhotoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.likes_container;
      // Lookups run in field order, so when several views are missing, only the first in this
      // order is named in the error.
      ConstraintLayout likesContainer = ViewBindings.findChildViewById(rootView, id);
      if (likesContainer == null) {
        break missingId;
      }

      // The root itself, taken by cast instead of a search, because findChildViewById only looks
      // below the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_like;
      ImageButton photoLike = ViewBindings.findChildViewById(rootView, id);
      if (photoLike == null) {
        break missingId;
      }

      id = R.id.photo_like_count;
      TextView photoLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (photoLikeCount == null) {
        break missingId;
      }

      id = R.id.publisher_name;
      TextView publisherName = ViewBindings.findChildViewById(rootView, id);
      if (publisherName == null) {
        break missingId;
      }

      id = R.id.status_bar_bg;
      View statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup is cast to the AppCompat Toolbar at this assignment, so a view of
      // another type under this id throws ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGalleryPhotoDetailBinding((ConstraintLayout) rootView, likesContainer,
          main, photo, photoLike, photoLikeCount, publisherName, statusBarBg, timestamp, toolbar);
    }
    // id holds the last id tried, which is the missing one. getResourceName turns it into
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
