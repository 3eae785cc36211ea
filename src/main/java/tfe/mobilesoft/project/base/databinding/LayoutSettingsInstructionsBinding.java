/*
 * Gives typed access to the instructions settings layout, a LinearLayout holding one text view.
 * inflate builds the tree and calls bind. bind finds the text view by id or throws a
 * NullPointerException naming that id, and otherwise wraps both views through the private
 * constructor.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class LayoutSettingsInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInstruction;

  private LayoutSettingsInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInstruction) {
    this.rootView = rootView;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout parameters. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_settings_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsInstructionsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // With a single lookup, id always holds tvInstruction's id when the throw below runs.
    missingId: {
      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws a ClassCastException.
      return new LayoutSettingsInstructionsBinding((LinearLayout) rootView, tvInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
