/*
 * Gives typed access to the flashcard settings layout, a ConstraintLayout holding a Switch and two
 * text views. inflate creates the view tree and passes it to bind. bind finds each child by id and
 * stops at the first missing one with a NullPointerException naming it. Otherwise it builds the
 * binding through the private constructor.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class LayoutSettingsFlashcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the framework Switch class. The view with this id in the layout must be a Switch, or
   * the assignment from the generic lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch switchFlashcard;

  @NonNull
  public final TextView tvFlashcard;

  @NonNull
  public final TextView tvShuffle;

  private LayoutSettingsFlashcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchFlashcard, @NonNull TextView tvFlashcard, @NonNull TextView tvShuffle) {
    this.rootView = rootView;
    this.switchFlashcard = switchFlashcard;
    this.tvFlashcard = tvFlashcard;
    this.tvShuffle = tvShuffle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout parameters. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_settings_flashcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsFlashcardBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The first null lookup breaks out with id set to that child. The remaining lookups and the
    // constructor are then skipped, and the message names that id.
    missingId: {
      id = R.id.switchFlashcard;
      Switch switchFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashcard == null) {
        break missingId;
      }

      id = R.id.tvFlashcard;
      TextView tvFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashcard == null) {
        break missingId;
      }

      id = R.id.tvShuffle;
      TextView tvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      return new LayoutSettingsFlashcardBinding((ConstraintLayout) rootView, switchFlashcard,
          tvFlashcard, tvShuffle);
    }
    // getResourceName maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
