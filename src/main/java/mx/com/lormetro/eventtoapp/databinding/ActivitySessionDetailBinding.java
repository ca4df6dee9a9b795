/*
 * Holds typed references to every view of the session detail screen, so callers avoid repeated id
 * lookups. An instance comes from inflate, which builds R.layout.activity_session_detail and hands
 * the result to bind, or from calling bind on a view tree already inflated from that layout. bind
 * resolves each required id in a fixed order and wraps the toolbar include in its own
 * ToolbarBinding. It then either returns a fully populated instance or throws, naming the first id
 * it could not find. Once built, the instance exposes only final fields and getRoot, so it keeps
 * no changing state of its own.
 */
package mx.com.lormetro.eventtoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mx.com.lormetro.eventtoapp.R;
import mx.com.lormetro.eventtoapp.ui.widget.ExpandableTextView;

/**
 * Every public field is final and set once by the private constructor. An instance can therefore
 * only come from bind, directly or through inflate, and bind checks each view for null before
 * building it.
 */
public final class ActivitySessionDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. It is the same object as the main
   * field, because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton answerSurveyButton;

  @NonNull
  public final MaterialButton askAQuestionButton;

  @NonNull
  public final TextView availablePlaces;

  @NonNull
  public final AppCompatImageButton btnAddCalendarSession;

  @NonNull
  public final AppCompatImageButton btnFavSession;

  @NonNull
  public final AppCompatTextView btnGoStream;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final AppCompatImageButton btnSessionRoute;

  @NonNull
  public final MaterialCardView cvMap;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayoutProgress;

  /**
   * Holds the toolbar's own binding object rather than the included view, so the toolbar's
   * children are reached through this object's fields instead of being looked up here.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final AppCompatImageButton ivExpandSessionDescription;

  /**
   * The four speaker image views are separate required fields, each found by its own id,
   * independent of the rows shown in recyclerSessionSpeakers.
   */
  @NonNull
  public final AppCompatImageView ivSessionSpeakerFour;

  @NonNull
  public final AppCompatImageView ivSessionSpeakerOne;

  @NonNull
  public final AppCompatImageView ivSessionSpeakerThree;

  @NonNull
  public final AppCompatImageView ivSessionSpeakerTwo;

  /**
   * Refers to the root view itself, not to a child. bind fills it by casting rootView rather than
   * searching by id, so main and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final AppCompatRatingBar rbRate;

  @NonNull
  public final RecyclerView recyclerSessionDocuments;

  @NonNull
  public final RecyclerView recyclerSessionSpeakers;

  @NonNull
  public final AppCompatTextView tvDescriptionTitle;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final MaterialButton tvSessionDateRangeLong;

  @NonNull
  public final MaterialButton tvSessionDateRangeShort;

  @NonNull
  public final ExpandableTextView tvSessionDescription;

  @NonNull
  public final TextView tvSessionLinks;

  @NonNull
  public final AppCompatTextView tvSessionLocationLong;

  @NonNull
  public final AppCompatTextView tvSessionLocationShort;

  @NonNull
  public final AppCompatTextView tvSessionName;

  @NonNull
  public final AppCompatTextView tvSessionTimeLong;

  @NonNull
  public final AppCompatTextView tvSessionTimeShort;

  @NonNull
  public final AppCompatTextView tvSpeakerCount;

  @NonNull
  public final LinearLayout wrapperDocuments;

  /**
   * The long and short wrappers, like the paired date, time and location views, are each looked up
   * and checked like any other view. The layout must therefore contain both variants of every
   * pair, or bind throws.
   */
  @NonNull
  public final LinearLayout wrapperSessionDateLong;

  @NonNull
  public final LinearLayout wrapperSessionDateShort;

  @NonNull
  public final LinearLayout wrapperSpeakers;

  /**
   * Only stores its arguments and performs no checks. That is why it is private and reached only
   * from bind, after each view has been found non-null.
   */
  private ActivitySessionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton answerSurveyButton, @NonNull MaterialButton askAQuestionButton,
      @NonNull TextView availablePlaces, @NonNull AppCompatImageButton btnAddCalendarSession,
      @NonNull AppCompatImageButton btnFavSession, @NonNull AppCompatTextView btnGoStream,
      @NonNull MaterialButton btnRegister, @NonNull AppCompatImageButton btnSessionRoute,
      @NonNull MaterialCardView cvMap, @NonNull View divider,
      @NonNull FrameLayout frameLayoutProgress, @NonNull ToolbarBinding include,
      @NonNull AppCompatImageButton ivExpandSessionDescription,
      @NonNull AppCompatImageView ivSessionSpeakerFour, @NonNull AppCompatImageView ivSessionSpeakerOne,
      @NonNull AppCompatImageView ivSessionSpeakerThree,
      @NonNull AppCompatImageView ivSessionSpeakerTwo, @NonNull ConstraintLayout main,
      @NonNull MapView mapView, @NonNull ViewPager pagerImages, @NonNull ProgressBar progressBar2,
      @NonNull AppCompatRatingBar rbRate, @NonNull RecyclerView recyclerSessionDocuments,
      @NonNull RecyclerView recyclerSessionSpeakers, @NonNull AppCompatTextView tvDescriptionTitle,
      @NonNull AppCompatTextView tvRate, @NonNull MaterialButton tvSessionDateRangeLong,
      @NonNull MaterialButton tvSessionDateRangeShort, @NonNull ExpandableTextView tvSessionDescription,
      @NonNull TextView tvSessionLinks, @NonNull AppCompatTextView tvSessionLocationLong,
      @NonNull AppCompatTextView tvSessionLocationShort, @NonNull AppCompatTextView tvSessionName,
      @NonNull AppCompatTextView tvSessionTimeLong, @NonNull AppCompatTextView tvSessionTimeShort,
      @NonNull AppCompatTextView tvSpeakerCount, @NonNull LinearLayout wrapperDocuments,
      @NonNull LinearLayout wrapperSessionDateLong,
      @NonNull LinearLayout wrapperSessionDateShort, @NonNull LinearLayout wrapperSpeakers) {
    this.rootView = rootView;
    this.answerSurveyButton = answerSurveyButton;
    this.askAQuestionButton = askAQuestionButton;
    this.availablePlaces = availablePlaces;
    this.btnAddCalendarSession = btnAddCalendarSession;
    this.btnFavSession = btnFavSession;
    this.btnGoStream = btnGoStream;
    this.btnRegister = btnRegister;
    this.btnSessionRoute = btnSessionRoute;
    this.cvMap = cvMap;
    this.divider = divider;
    this.frameLayoutProgress = frameLayoutProgress;
    this.include = include;
    this.ivExpandSessionDescription = ivExpandSessionDescription;
    this.ivSessionSpeakerFour = ivSessionSpeakerFour;
    this.ivSessionSpeakerOne = ivSessionSpeakerOne;
    this.ivSessionSpeakerThree = ivSessionSpeakerThree;
    this.ivSessionSpeakerTwo = ivSessionSpeakerTwo;
    this.main = main;
    this.mapView = mapView;
    this.pagerImages = pagerImages;
    this.progressBar2 = progressBar2;
    this.rbRate = rbRate;
    this.recyclerSessionDocuments = recyclerSessionDocuments;
    this.recyclerSessionSpeakers = recyclerSessionSpeakers;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvRate = tvRate;
    this.tvSessionDateRangeLong = tvSessionDateRangeLong;
    this.tvSessionDateRangeShort = tvSessionDateRangeShort;
    this.tvSessionDescription = tvSessionDescription;
    this.tvSessionLinks = tvSessionLinks;
    this.tvSessionLocationLong = tvSessionLocationLong;
    this.tvSessionLocationShort = tvSessionLocationShort;
    this.tvSessionName = tvSessionName;
    this.tvSessionTimeLong = tvSessionTimeLong;
    this.tvSessionTimeShort = tvSessionTimeShort;
    this.tvSpeakerCount = tvSpeakerCount;
    this.wrapperDocuments = wrapperDocuments;
    this.wrapperSessionDateLong = wrapperSessionDateLong;
    this.wrapperSessionDateShort = wrapperSessionDateShort;
    this.wrapperSpeakers = wrapperSpeakers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, typed more narrowly than the View that the
    // ViewBinding contract declares. Callers can pass it to setContentView or add it to a parent
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // detached. The caller must attach getRoot itself, for instance with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent is still
    // passed so the inflater can build the root's layout params from it, and the attach happens
    // below only when requested. Keeping the returned view as the layout root, rather than the
    // parent that inflate returns when it attaches, is what lets bind cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_session_detail, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable annotation, or
    // addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, but it searches only beneath root, so the result is
    // the same whether or not the root was attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from activity_session_detail. The root must be a
   * ConstraintLayout, because it is cast below, and each listed id must exist beneath it, or the
   * method throws.
   */
  @NonNull
  public static ActivitySessionDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. That id is then turned into the error message.
    int id;
    // Every lookup follows one pattern: store the id, search for it, and on null leave this block
    // with break, skipping the return. Falling out of the block is therefore the only way to reach
    // the throw. Lookups run in the order written, so when several views are absent only the first
    // is reported; for example, answer_survey_button is reported before ask_a_question_button.
    missingId: {
      id = R.id.answer_survey_button;
      // findChildViewById hands back the view through a generic cast to the variable's declared
      // type. A view with this id but an unrelated class would therefore fail here with
      // ClassCastException, not with the missing-id message.
      MaterialButton answerSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (answerSurveyButton == null) {
        break missingId;
      }

      id = R.id.ask_a_question_button;
      MaterialButton askAQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (askAQuestionButton == null) {
        break missingId;
      }

      id = R.id.available_places;
      TextView availablePlaces = ViewBindings.findChildViewById(rootView, id);
      if (availablePlaces == null) {
        break missingId;
      }

      id = R.id.btn_add_calendar_session;
      AppCompatImageButton btnAddCalendarSession = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCalendarSession == null) {
        break missingId;
      }

      id = R.id.btn_fav_session;
      AppCompatImageButton btnFavSession = ViewBindings.findChildViewById(rootView, id);
      if (btnFavSession == null) {
        break missingId;
      }

      id = R.id.btn_go_stream;
      AppCompatTextView btnGoStream = ViewBindings.findChildViewById(rootView, id);
      if (btnGoStream == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_session_route;
      AppCompatImageButton btnSessionRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnSessionRoute == null) {
        break missingId;
      }

      id = R.id.cv_map;
      MaterialCardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View because only the base type is needed, so any widget class carrying
      // this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frameLayoutProgress;
      FrameLayout frameLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutProgress == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout's root is fetched as a plain View and handed to ToolbarBinding.bind,
      // so the toolbar's own views are bound relative to that subtree. The null check first
      // ensures a missing include is reported by this method's message instead of reaching
      // ToolbarBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.iv_expand_session_description;
      AppCompatImageButton ivExpandSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandSessionDescription == null) {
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

      // Not looked up by id, because the root itself is the main view. The cast cannot yield null
      // and needs no check, but it throws ClassCastException if the root is another ViewGroup
      // type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pager_images;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      AppCompatRatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.recycler_session_documents;
      RecyclerView recyclerSessionDocuments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSessionDocuments == null) {
        break missingId;
      }

      id = R.id.recycler_session_speakers;
      RecyclerView recyclerSessionSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSessionSpeakers == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      AppCompatTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_session_date_range_long;
      MaterialButton tvSessionDateRangeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDateRangeLong == null) {
        break missingId;
      }

      id = R.id.tv_session_date_range_short;
      MaterialButton tvSessionDateRangeShort = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDateRangeShort == null) {
        break missingId;
      }

      id = R.id.tv_session_description;
      // Typed as the app's own ExpandableTextView, so the view under this id must be of that class
      // or a subclass.
      ExpandableTextView tvSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDescription == null) {
        break missingId;
      }

      id = R.id.tv_session_links;
      TextView tvSessionLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionLinks == null) {
        break missingId;
      }

      id = R.id.tv_session_location_long;
      AppCompatTextView tvSessionLocationLong = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionLocationLong == null) {
        break missingId;
      }

      id = R.id.tv_session_location_short;
      AppCompatTextView tvSessionLocationShort = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionLocationShort == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      AppCompatTextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_session_time_long;
      AppCompatTextView tvSessionTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTimeLong == null) {
        break missingId;
      }

      id = R.id.tv_session_time_short;
      AppCompatTextView tvSessionTimeShort = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTimeShort == null) {
        break missingId;
      }

      id = R.id.tv_speaker_count;
      AppCompatTextView tvSpeakerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerCount == null) {
        break missingId;
      }

      id = R.id.wrapper_documents;
      LinearLayout wrapperDocuments = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDocuments == null) {
        break missingId;
      }

      id = R.id.wrapper_session_date_long;
      LinearLayout wrapperSessionDateLong = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSessionDateLong == null) {
        break missingId;
      }

      id = R.id.wrapper_session_date_short;
      LinearLayout wrapperSessionDateShort = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSessionDateShort == null) {
        break missingId;
      }

      id = R.id.wrapper_speakers;
      LinearLayout wrapperSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSpeakers == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so every argument is non-null. rootView
      // is cast again and passed as the root, while main carries the same object, so the two
      // fields are one view. The argument order must match the constructor's parameter list
      // exactly: several neighbours share a type, so a swap would still compile but bind the wrong
      // views.
      return new ActivitySessionDetailBinding((ConstraintLayout) rootView, answerSurveyButton,
          askAQuestionButton, availablePlaces, btnAddCalendarSession, btnFavSession, btnGoStream,
          btnRegister, btnSessionRoute, cvMap, divider, frameLayoutProgress, binding_include,
          ivExpandSessionDescription, ivSessionSpeakerFour, ivSessionSpeakerOne,
          ivSessionSpeakerThree, ivSessionSpeakerTwo, main, mapView, pagerImages, progressBar2,
          rbRate, recyclerSessionDocuments, recyclerSessionSpeakers, tvDescriptionTitle, tvRate,
          tvSessionDateRangeLong, tvSessionDateRangeShort, tvSessionDescription, tvSessionLinks,
          tvSessionLocationLong, tvSessionLocationShort, tvSessionName, tvSessionTimeLong,
          tvSessionTimeShort, tvSpeakerCount, wrapperDocuments, wrapperSessionDateLong,
          wrapperSessionDateShort, wrapperSpeakers);
    }
    // Converts the numeric id into its resource name so the message identifies the layout entry,
    // for example "mx.com.lormetro.eventtoapp:id/tv_rate" when tv_rate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break from the labeled block. NullPointerException is unchecked, so
    // inflate and bind declare nothing, and a layout that lacks any listed id fails at the first
    // call to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
