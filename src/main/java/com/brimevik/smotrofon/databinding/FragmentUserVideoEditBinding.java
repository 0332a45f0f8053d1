/*
 * Gives typed access to the views of the fragment_user_video_edit layout, whose root must be a
 * ConstraintLayout. inflate creates the tree and hands its root to bind, and bind checks ten
 * descendants by id in a fixed order. It throws a NullPointerException naming the first one it
 * cannot find. The container field is the root itself rather than a lookup, so container and
 * getRoot return the same view, while c is a separate ConstraintLayout found inside the tree.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

public final class FragmentUserVideoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.append_progress; prependProgress likewise comes from R.id.prepend_progress.
   */
  @NonNull
  public final LinearProgressIndicator appendProgress;

  /**
   * Found by R.id.c among the root's descendants, so it is a different view from container and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout c;

  /**
   * The same object as rootView, because bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final LinearProgressIndicator prependProgress;

  @NonNull
  public final Button save;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  private FragmentUserVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator appendProgress, @NonNull ConstraintLayout c,
      @NonNull ConstraintLayout container, @NonNull Button editButton, @NonNull ImageView poster,
      @NonNull LinearProgressIndicator prependProgress, @NonNull Button save,
      @NonNull TextInputEditText text, @NonNull TextInputLayout textLayout,
      @NonNull TextInputEditText title, @NonNull TextInputLayout titleLayout) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.c = c;
    this.container = container;
    this.editButton = editButton;
    this.poster = poster;
    this.prependProgress = prependProgress;
    this.save = save;
    this.text = text;
    this.textLayout = textLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentUserVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root; attaching happens afterwards,
    // and only when asked for.
    View root = inflater.inflate(R.layout.fragment_user_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVideoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the missing id in place. For example, if poster
    // is absent, id ends as R.id.poster and the later lookups never run.
    missingId: {
      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.c;
      ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below rootView; a root
      // of any other type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.prepend_progress;
      LinearProgressIndicator prependProgress = ViewBindings.findChildViewById(rootView, id);
      if (prependProgress == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textLayout;
      TextInputLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views.
      return new FragmentUserVideoEditBinding((ConstraintLayout) rootView, appendProgress, c,
          container, editButton, poster, prependProgress, save, text, textLayout, title,
          titleLayout);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
