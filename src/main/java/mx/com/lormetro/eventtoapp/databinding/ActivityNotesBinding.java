/*
 * Binds activity_notes, whose root is a LinearLayout. inflate builds the layout and bind looks up
 * the note field and four text labels. The root itself is reused as main, so main and getRoot()
 * are the same view. If one of the five lookups fails, bind throws NullPointerException with that
 * view's resource name.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.com.lormetro.eventtoapp.R;

/**
 * Binding for activity_notes: the session header labels and the note text field.
 */
public final class ActivityNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNotes;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppCompatTextView tvEventName;

  @NonNull
  public final AppCompatTextView tvSessionDate;

  @NonNull
  public final AppCompatTextView tvSessionName;

  @NonNull
  public final AppCompatTextView tvSessionSpeaker;

  /**
   * Private; only bind calls it, after every child has been found.
   */
  private ActivityNotesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etNotes,
      @NonNull LinearLayout main, @NonNull AppCompatTextView tvEventName,
      @NonNull AppCompatTextView tvSessionDate, @NonNull AppCompatTextView tvSessionName,
      @NonNull AppCompatTextView tvSessionSpeaker) {
    this.rootView = rootView;
    this.etNotes = etNotes;
    this.main = main;
    this.tvEventName = tvEventName;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionName = tvSessionName;
    this.tvSessionSpeaker = tvSessionSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards yields the new root in both cases. When
    // attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: et_notes, tv_event_name, tv_session_date, tv_session_name,
    // tv_session_speaker. The first null leaves the block with id still holding that view's id.
    missingId: {
      id = R.id.et_notes;
      AppCompatEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      AppCompatTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_session_date;
      AppCompatTextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDate == null) {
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

      // main is not searched for; it is the root cast to LinearLayout, so only a root of another
      // type can fail here, with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityNotesBinding((LinearLayout) rootView, etNotes, main, tvEventName,
          tvSessionDate, tvSessionName, tvSessionSpeaker);
    }
    // A layout missing tv_session_date, for instance, yields a message ending in
    // ":id/tv_session_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
