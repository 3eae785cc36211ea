/*
 * Binds the fragment_introduce layout, a ConstraintLayout root holding a button, two Guidelines
 * and two TextViews, to typed fields. inflate builds the tree and forwards the root to bind. bind
 * looks up the five children in field order and returns a binding only when each is found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class FragmentIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonGo;

  /**
   * Guidelines are looked up and required like the visible children, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopyRight;

  private FragmentIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonGo, @NonNull Guideline guideLine1,
      @NonNull Guideline guideLine2, @NonNull TextView tvContent,
      @NonNull TextView tvCopyRight) {
    this.rootView = rootView;
    this.buttonGo = buttonGo;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.tvContent = tvContent;
    this.tvCopyRight = tvCopyRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment waits for the check below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Example: if guideLine2 is absent, buttonGo and guideLine1 are found, id is left as
    // R.id.guideLine2, and tvContent and tvCopyRight are never searched.
    missingId: {
      id = R.id.buttonGo;
      AppCompatButton buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCopyRight;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      return new FragmentIntroduceBinding((ConstraintLayout) rootView, buttonGo, guideLine1,
          guideLine2, tvContent, tvCopyRight);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
