/*
 * Gives typed access to the views of the fragment_steps_info layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, and bind finds eight
 * child views by id, checking each one for null in order. If one is missing, it throws a
 * NullPointerException carrying the resource name of the first missing id. The layout field is not
 * looked up but is the root itself, so layout and getRoot return the same object.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andremion.counterfab.CounterFab;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimevik.smotrofon.R;

public final class FragmentStepsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CounterFab comments;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView descriptionContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FloatingActionButton next;

  @NonNull
  public final FloatingActionButton preview;

  @NonNull
  public final FloatingActionButton replay;

  @NonNull
  public final TextView stepsCounter;

  /**
   * Only bind calls this, and only after every lookup has passed.
   */
  private FragmentStepsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CounterFab comments,
      @NonNull TextView description, @NonNull ScrollView descriptionContainer, @NonNull ImageView img,
      @NonNull ConstraintLayout layout, @NonNull FloatingActionButton next,
      @NonNull FloatingActionButton preview, @NonNull FloatingActionButton replay,
      @NonNull TextView stepsCounter) {
    this.rootView = rootView;
    this.comments = comments;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.img = img;
    this.layout = layout;
    this.next = next;
    this.preview = preview;
    this.replay = replay;
    this.stepsCounter = stepsCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentStepsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_steps_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the id that was just found missing, and the code after the block turns
    // it into a name.
    missingId: {
      id = R.id.comments;
      CounterFab comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById only searches below rootView and this reference
      // is the root itself; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.next;
      FloatingActionButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.preview;
      FloatingActionButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.replay;
      FloatingActionButton replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      // The stepsCounter field comes from the snake_case id steps_counter.
      id = R.id.steps_counter;
      TextView stepsCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepsCounter == null) {
        break missingId;
      }

      // Uses the same cast as layout, so rootView and layout refer to one object.
      return new FragmentStepsInfoBinding((ConstraintLayout) rootView, comments, description,
          descriptionContainer, img, layout, next, preview, replay, stepsCounter);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
