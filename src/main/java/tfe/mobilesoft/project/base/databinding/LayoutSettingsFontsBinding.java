/*
 * Gives typed access to the font settings layout: a ConstraintLayout with a guideline, a radio
 * group, ten font-type radio buttons and two text views. inflate builds the view tree from the
 * layout resource and calls bind. bind looks up all fourteen children by id and throws a
 * NullPointerException naming the first missing one. Otherwise it passes them, with the root, to
 * the private constructor. Callers then work with the public fields.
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

public final class LayoutSettingsFontsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RadioButton radioButtonFontType1;

  /**
   * Fields sort by name as text, so 10 comes right after 1 and before 2. The constructor
   * parameters and the lookups in bind follow that same order.
   */
  @NonNull
  public final RadioButton radioButtonFontType10;

  @NonNull
  public final RadioButton radioButtonFontType2;

  @NonNull
  public final RadioButton radioButtonFontType3;

  @NonNull
  public final RadioButton radioButtonFontType4;

  @NonNull
  public final RadioButton radioButtonFontType5;

  @NonNull
  public final RadioButton radioButtonFontType6;

  @NonNull
  public final RadioButton radioButtonFontType7;

  @NonNull
  public final RadioButton radioButtonFontType8;

  @NonNull
  public final RadioButton radioButtonFontType9;

  @NonNull
  public final RadioGroup radioGroupFontType;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFontDes;

  /**
   * The ten RadioButton parameters share one type and are matched by position. Passing them out of
   * the 1, 10, 2 to 9 order still compiles, but it binds fields to the wrong buttons; the same
   * applies to tvFont and tvFontDes.
   */
  private LayoutSettingsFontsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RadioButton radioButtonFontType1,
      @NonNull RadioButton radioButtonFontType10, @NonNull RadioButton radioButtonFontType2,
      @NonNull RadioButton radioButtonFontType3, @NonNull RadioButton radioButtonFontType4,
      @NonNull RadioButton radioButtonFontType5, @NonNull RadioButton radioButtonFontType6,
      @NonNull RadioButton radioButtonFontType7, @NonNull RadioButton radioButtonFontType8,
      @NonNull RadioButton radioButtonFontType9, @NonNull RadioGroup radioGroupFontType,
      @NonNull TextView tvFont, @NonNull TextView tvFontDes) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.radioButtonFontType1 = radioButtonFontType1;
    this.radioButtonFontType10 = radioButtonFontType10;
    this.radioButtonFontType2 = radioButtonFontType2;
    this.radioButtonFontType3 = radioButtonFontType3;
    this.radioButtonFontType4 = radioButtonFontType4;
    this.radioButtonFontType5 = radioButtonFontType5;
    this.radioButtonFontType6 = radioButtonFontType6;
    this.radioButtonFontType7 = radioButtonFontType7;
    this.radioButtonFontType8 = radioButtonFontType8;
    this.radioButtonFontType9 = radioButtonFontType9;
    this.radioGroupFontType = radioGroupFontType;
    this.tvFont = tvFont;
    this.tvFontDes = tvFontDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, never to attach. addView below does
    // that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsFontsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup leaves id at the child just sought and breaks out, skipping the remaining
    // lookups and the constructor. For example, if radioButtonFontType10 is absent,
    // radioButtonFontType2 through tvFontDes are never looked up, and the message names
    // radioButtonFontType10.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType1;
      RadioButton radioButtonFontType1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType1 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType10;
      RadioButton radioButtonFontType10 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType10 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType2;
      RadioButton radioButtonFontType2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType2 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType3;
      RadioButton radioButtonFontType3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType3 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType4;
      RadioButton radioButtonFontType4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType4 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType5;
      RadioButton radioButtonFontType5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType5 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType6;
      RadioButton radioButtonFontType6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType6 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType7;
      RadioButton radioButtonFontType7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType7 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType8;
      RadioButton radioButtonFontType8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType8 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType9;
      RadioButton radioButtonFontType9 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType9 == null) {
        break missingId;
      }

      id = R.id.radioGroupFontType;
      // The group is found by its own id, separately from the buttons. Whether the buttons sit
      // inside this group is decided by the layout and is not checked here.
      RadioGroup radioGroupFontType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFontType == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tvFontDes;
      TextView tvFontDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFontDes == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws a ClassCastException.
      return new LayoutSettingsFontsBinding((ConstraintLayout) rootView, guideline,
          radioButtonFontType1, radioButtonFontType10, radioButtonFontType2, radioButtonFontType3,
          radioButtonFontType4, radioButtonFontType5, radioButtonFontType6, radioButtonFontType7,
          radioButtonFontType8, radioButtonFontType9, radioGroupFontType, tvFont, tvFontDes);
    }
    // getResourceName maps the int id to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
