/*
 * Binds the views of the fragment_dialog_result layout to typed fields, so callers reach them
 * without lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id and stops at the first one that is absent. It then either
 * returns a binding holding every view or throws a NullPointerException naming that id. The root
 * must be a RelativeLayout, and it is held twice: as the private root and as rlContainer1.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class FragmentDialogResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnRetake;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Same object as the root returned by getRoot; bind assigns the root view here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlContainer1;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreValue;

  private FragmentDialogResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnRetake, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlContainer1,
      @NonNull TextView tvScore, @NonNull TextView tvScoreValue) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRetake = btnRetake;
    this.ratingBar = ratingBar;
    this.rlContainer = rlContainer;
    this.rlContainer1 = rlContainer1;
    this.tvScore = tvScore;
    this.tvScoreValue = tvScoreValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater size the root with the parent's
    // layout params; the root is then added by hand only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRetake;
      Button btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // There is no lookup here: the root itself fills this field, so the cast throws
      // ClassCastException if the layout root is not a RelativeLayout, before tvScore is checked.
      RelativeLayout rlContainer1 = (RelativeLayout) rootView;

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreValue;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      return new FragmentDialogResultBinding((RelativeLayout) rootView, btnExit, btnRetake,
          ratingBar, rlContainer, rlContainer1, tvScore, tvScoreValue);
    }
    // For example, if btnRetake is absent, id still holds R.id.btnRetake and the message carries
    // its resource name; the views after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
