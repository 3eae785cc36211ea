/*
 * Gives typed access to the layout_settings_freaking layout: a ConstraintLayout with a guideline,
 * a radio group, three radio buttons named easy, medium and max, and two text views. inflate
 * builds the tree from the layout resource and hands it to bind. bind looks up all seven children
 * by id in a fixed order. It passes them to the private constructor, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class LayoutSettingsFreakingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Fields are ordered by name as text, so Max comes before Medium. The constructor parameters and
   * the lookups in bind use that same order.
   */
  @NonNull
  public final RadioButton radioButtonFreakingEasy;

  @NonNull
  public final RadioButton radioButtonFreakingMax;

  @NonNull
  public final RadioButton radioButtonFreakingMedium;

  @NonNull
  public final RadioGroup radioGroupDifficultyFreaking;

  @NonNull
  public final TextView tvDifficultyFreaking;

  @NonNull
  public final TextView tvFreaking;

  /**
   * The three RadioButton and the two TextView parameters are positional and share types.
   * Reordering the arguments in bind still compiles but swaps fields, for example leaving
   * radioButtonFreakingMax pointing at the medium button.
   */
  private LayoutSettingsFreakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RadioButton radioButtonFreakingEasy,
      @NonNull RadioButton radioButtonFreakingMax, @NonNull RadioButton radioButtonFreakingMedium,
      @NonNull RadioGroup radioGroupDifficultyFreaking, @NonNull TextView tvDifficultyFreaking,
      @NonNull TextView tvFreaking) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.radioButtonFreakingEasy = radioButtonFreakingEasy;
    this.radioButtonFreakingMax = radioButtonFreakingMax;
    this.radioButtonFreakingMedium = radioButtonFreakingMedium;
    this.radioGroupDifficultyFreaking = radioGroupDifficultyFreaking;
    this.tvDifficultyFreaking = tvDifficultyFreaking;
    this.tvFreaking = tvFreaking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsFreakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsFreakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout parameters. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_freaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsFreakingBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each null lookup breaks out of the block with id left at the child just sought. For example,
    // if radioGroupDifficultyFreaking is absent, the two text views are never looked up and the
    // message names the group's id.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingEasy;
      RadioButton radioButtonFreakingEasy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingEasy == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingMax;
      RadioButton radioButtonFreakingMax = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingMax == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingMedium;
      RadioButton radioButtonFreakingMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingMedium == null) {
        break missingId;
      }

      id = R.id.radioGroupDifficultyFreaking;
      RadioGroup radioGroupDifficultyFreaking = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDifficultyFreaking == null) {
        break missingId;
      }

      id = R.id.tvDifficultyFreaking;
      TextView tvDifficultyFreaking = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyFreaking == null) {
        break missingId;
      }

      id = R.id.tvFreaking;
      TextView tvFreaking = ViewBindings.findChildViewById(rootView, id);
      if (tvFreaking == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws a ClassCastException.
      return new LayoutSettingsFreakingBinding((ConstraintLayout) rootView, guideline,
          radioButtonFreakingEasy, radioButtonFreakingMax, radioButtonFreakingMedium,
          radioGroupDifficultyFreaking, tvDifficultyFreaking, tvFreaking);
    }
    // getResourceName converts the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
