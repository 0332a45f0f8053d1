/*
 * Holds typed references to the views of the fragment_profile_settings layout, so callers can
 * reach them without calling findViewById themselves. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or they call bind directly on a view tree that
 * is already inflated. bind looks up twenty-four child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so every reference in an instance is
 * non-null. The root must be a CoordinatorLayout, because bind casts it without a check.
 */
package com.brimevik.smotrofon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimevik.smotrofon.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * inflate or bind.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view that bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText about;

  @NonNull
  public final TextInputLayout aboutLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button editImageButton;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputLayout firstnameLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout imageContainer;

  /**
   * Bound from R.id.image_progress: the field name is camelCase but the layout id uses
   * underscores, so search the layout for the underscore form.
   */
  @NonNull
  public final LinearProgressIndicator imageProgress;

  @NonNull
  public final TextInputEditText interests;

  @NonNull
  public final TextInputLayout interestsLayout;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputLayout lastnameLayout;

  @NonNull
  public final MaterialCardView namesContainer;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MaterialCardView passwordContainer;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialCardView posterCard;

  @NonNull
  public final MaterialButton saveNamesButton;

  /**
   * Bound from R.id.save_names_progress, not from an id spelled saveNamesProgress.
   */
  @NonNull
  public final LinearProgressIndicator saveNamesProgress;

  @NonNull
  public final MaterialButton savePasswordButton;

  /**
   * Bound from R.id.save_password_progress, which is another snake_case id behind a camelCase
   * field.
   */
  @NonNull
  public final LinearProgressIndicator savePasswordProgress;

  @NonNull
  public final TextInputEditText youtube;

  @NonNull
  public final TextInputLayout youtubeLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores the references and does no lookups.
   */
  private FragmentProfileSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText about, @NonNull TextInputLayout aboutLayout,
      @NonNull ConstraintLayout container, @NonNull Button editImageButton,
      @NonNull TextInputEditText firstname, @NonNull TextInputLayout firstnameLayout,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout imageContainer,
      @NonNull LinearProgressIndicator imageProgress, @NonNull TextInputEditText interests,
      @NonNull TextInputLayout interestsLayout, @NonNull TextInputEditText lastname,
      @NonNull TextInputLayout lastnameLayout, @NonNull MaterialCardView namesContainer,
      @NonNull TextInputEditText password, @NonNull MaterialCardView passwordContainer,
      @NonNull TextInputLayout passwordLayout, @NonNull MaterialCardView posterCard,
      @NonNull MaterialButton saveNamesButton,
      @NonNull LinearProgressIndicator saveNamesProgress,
      @NonNull MaterialButton savePasswordButton,
      @NonNull LinearProgressIndicator savePasswordProgress, @NonNull TextInputEditText youtube,
      @NonNull TextInputLayout youtubeLayout) {
    this.rootView = rootView;
    this.about = about;
    this.aboutLayout = aboutLayout;
    this.container = container;
    this.editImageButton = editImageButton;
    this.firstname = firstname;
    this.firstnameLayout = firstnameLayout;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageProgress = imageProgress;
    this.interests = interests;
    this.interestsLayout = interestsLayout;
    this.lastname = lastname;
    this.lastnameLayout = lastnameLayout;
    this.namesContainer = namesContainer;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.passwordLayout = passwordLayout;
    this.posterCard = posterCard;
    this.saveNamesButton = saveNamesButton;
    this.saveNamesProgress = saveNamesProgress;
    this.savePasswordButton = savePasswordButton;
    this.savePasswordProgress = savePasswordProgress;
    this.youtube = youtube;
    this.youtubeLayout = youtubeLayout;
  }

  /**
   * Returns the CoordinatorLayout that was passed to bind, so adding it to a container attaches
   * the whole layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the inflater ignores the layout_ attributes on the
   * root; use the three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so inflate returns the layout's own root and not parent,
    // while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root, which is the
      // view bind expects.
      parent.addView(root);
    }
    // All id lookups happen in bind, so the same checks apply whether the tree comes from here or
    // from elsewhere.
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the descendants of rootView and not
   * rootView itself. It works on any tree that contains these ids, not only one built by inflate.
   */
  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a break leaves this block it still holds the id that
    // came back null. For example, if firstname is absent, the lookups for about through
    // editImageButton succeed and id ends as R.id.firstname.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported, even when several
      // are absent.
      id = R.id.about;
      TextInputEditText about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutLayout;
      TextInputLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editImageButton;
      Button editImageButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageButton == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.firstnameLayout;
      TextInputLayout firstnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstnameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_progress;
      LinearProgressIndicator imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.interests;
      TextInputEditText interests = ViewBindings.findChildViewById(rootView, id);
      if (interests == null) {
        break missingId;
      }

      id = R.id.interestsLayout;
      TextInputLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.lastnameLayout;
      TextInputLayout lastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastnameLayout == null) {
        break missingId;
      }

      id = R.id.namesContainer;
      MaterialCardView namesContainer = ViewBindings.findChildViewById(rootView, id);
      if (namesContainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      MaterialCardView passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.posterCard;
      MaterialCardView posterCard = ViewBindings.findChildViewById(rootView, id);
      if (posterCard == null) {
        break missingId;
      }

      id = R.id.saveNamesButton;
      MaterialButton saveNamesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveNamesButton == null) {
        break missingId;
      }

      id = R.id.save_names_progress;
      LinearProgressIndicator saveNamesProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveNamesProgress == null) {
        break missingId;
      }

      id = R.id.savePasswordButton;
      MaterialButton savePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordButton == null) {
        break missingId;
      }

      id = R.id.save_password_progress;
      LinearProgressIndicator savePasswordProgress = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordProgress == null) {
        break missingId;
      }

      id = R.id.youtube;
      TextInputEditText youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      id = R.id.youtubeLayout;
      TextInputLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the unchecked cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentProfileSettingsBinding((CoordinatorLayout) rootView, about, aboutLayout,
          container, editImageButton, firstname, firstnameLayout, image, imageContainer,
          imageProgress, interests, interestsLayout, lastname, lastnameLayout, namesContainer,
          password, passwordContainer, passwordLayout, posterCard, saveNamesButton,
          saveNamesProgress, savePasswordButton, savePasswordProgress, youtube, youtubeLayout);
    }
    // Converts the numeric id to its package:type/entry resource name so the message names the
    // missing view; getResourceName throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException means a required view is absent from the layout, not that an
    // argument was null; the id's name is in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
