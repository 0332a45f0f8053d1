/*
 * Gives typed access to the views of the lesson_info_fragment layout, whose root is a
 * ConstraintLayout. inflate builds the view tree without attaching it, adds it to a parent if
 * asked, and then calls bind, which resolves twelve descendants by id in a fixed order. Each
 * lookup is checked for null, and the first one that fails stops binding with a
 * NullPointerException carrying the id's resource name. As a result, every field of an instance is
 * set.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andremion.counterfab.CounterFab;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brimevik.smotrofon.R;

public final class LessonInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton begin;

  /**
   * comments and youtube are both CounterFab views, found by separate ids.
   */
  @NonNull
  public final CounterFab comments;

  /**
   * Bound from R.id.control_buttons; the field uses camelCase while the id uses underscores.
   */
  @NonNull
  public final LinearLayout controlButtons;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView descriptionContainer;

  @NonNull
  public final Button dislikeButton;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Button likeButton;

  /**
   * loading is a progress indicator, while loadingProgress below is a TextView; the two come from
   * different ids.
   */
  @NonNull
  public final LinearProgressIndicator loading;

  @NonNull
  public final TextView loadingProgress;

  /**
   * Bound from R.id.prepend_progress.
   */
  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final CounterFab youtube;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private LessonInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton begin, @NonNull CounterFab comments,
      @NonNull LinearLayout controlButtons, @NonNull TextView description,
      @NonNull ScrollView descriptionContainer, @NonNull Button dislikeButton,
      @NonNull ImageView img, @NonNull Button likeButton,
      @NonNull LinearProgressIndicator loading, @NonNull TextView loadingProgress,
      @NonNull LinearProgressIndicator prependProgress, @NonNull CounterFab youtube) {
    this.rootView = rootView;
    this.begin = begin;
    this.comments = comments;
    this.controlButtons = controlButtons;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.dislikeButton = dislikeButton;
    this.img = img;
    this.likeButton = likeButton;
    this.loading = loading;
    this.loadingProgress = loadingProgress;
    this.prependProgress = prependProgress;
    this.youtube = youtube;
  }

  /**
   * Returns the root that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater ignores the layout_ attributes on the root.
   */
  @NonNull
  public static LessonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LessonInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout root and not parent; a parent, when given, still provides
    // layout params for the root.
    View root = inflater.inflate(R.layout.lesson_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, so every one of these ids must sit
   * below the root, not on it.
   */
  @NonNull
  public static LessonInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so after a break it names the view that was missing. For
    // example, with no likeButton, seven lookups succeed and id is R.id.likeButton.
    missingId: {
      id = R.id.begin;
      ExtendedFloatingActionButton begin = ViewBindings.findChildViewById(rootView, id);
      if (begin == null) {
        break missingId;
      }

      id = R.id.comments;
      CounterFab comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.control_buttons;
      LinearLayout controlButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      ScrollView descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      Button dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.likeButton;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      TextView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.youtube;
      CounterFab youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException even
      // though every lookup passed.
      return new LessonInfoFragmentBinding((ConstraintLayout) rootView, begin, comments,
          controlButtons, description, descriptionContainer, dislikeButton, img, likeButton,
          loading, loadingProgress, prependProgress, youtube);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
