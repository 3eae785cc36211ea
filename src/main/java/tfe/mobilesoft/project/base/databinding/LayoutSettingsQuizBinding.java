/*
 * Binds the quiz settings layout to typed view fields. inflate turns the layout resource into a
 * view tree, and bind then looks up a guideline, three radio buttons, their radio group and two
 * text views by id. Every lookup must succeed before the constructor runs, so a constructed
 * binding never holds a null view. Callers reach the whole tree through getRoot, typed as a
 * ConstraintLayout.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

/**
 * Holds references that are found once at bind time, so callers need no repeated findViewById
 * calls; all fields are final and never reassigned.
 */
public final class LayoutSettingsQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RadioButton radioButtonQuizEasy;

  @NonNull
  public final RadioButton radioButtonQuizMax;

  @NonNull
  public final RadioButton radioButtonQuizMedium;

  @NonNull
  public final RadioGroup radioGroupDifficultyQuiz;

  @NonNull
  public final TextView tvDifficultyQuiz;

  @NonNull
  public final TextView tvQuizzes;

  /**
   * Private so that instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private LayoutSettingsQuizBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RadioButton radioButtonQuizEasy, @NonNull RadioButton radioButtonQuizMax,
      @NonNull RadioButton radioButtonQuizMedium, @NonNull RadioGroup radioGroupDifficultyQuiz,
      @NonNull TextView tvDifficultyQuiz, @NonNull TextView tvQuizzes) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.radioButtonQuizEasy = radioButtonQuizEasy;
    this.radioButtonQuizMax = radioButtonQuizMax;
    this.radioButtonQuizMedium = radioButtonQuizMedium;
    this.radioGroupDifficultyQuiz = radioGroupDifficultyQuiz;
    this.tvDifficultyQuiz = tvDifficultyQuiz;
    this.tvQuizzes = tvQuizzes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the view is created without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // Attaching is then done by hand, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_settings_quiz, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out with id still
    // set to that view's id, skipping the rest. For example, if radioButtonQuizMax is absent,
    // guideline and the easy button are found, then the block exits with id equal to
    // R.id.radioButtonQuizMax.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizEasy;
      RadioButton radioButtonQuizEasy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizEasy == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizMax;
      RadioButton radioButtonQuizMax = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizMax == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizMedium;
      RadioButton radioButtonQuizMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizMedium == null) {
        break missingId;
      }

      id = R.id.radioGroupDifficultyQuiz;
      RadioGroup radioGroupDifficultyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDifficultyQuiz == null) {
        break missingId;
      }

      id = R.id.tvDifficultyQuiz;
      TextView tvDifficultyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyQuiz == null) {
        break missingId;
      }

      id = R.id.tvQuizzes;
      TextView tvQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizzes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSettingsQuizBinding((ConstraintLayout) rootView, guideline,
          radioButtonQuizEasy, radioButtonQuizMax, radioButtonQuizMedium, radioGroupDifficultyQuiz,
          tvDifficultyQuiz, tvQuizzes);
    }
    // Reached only after a break. The numeric id is turned into its resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
