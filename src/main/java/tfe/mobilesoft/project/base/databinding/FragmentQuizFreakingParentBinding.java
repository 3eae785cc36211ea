/*
 * Gives typed access to the views of the fragment_quiz_freaking_parent layout, among them a
 * FragmentContainerView, a ProgressBar and a TextView. The inflate overloads build the view tree
 * and delegate to bind. bind resolves six required ids in order and throws a NullPointerException
 * naming the first one it cannot find. The result is an immutable holder whose root is a
 * ConstraintLayout.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import tfe.mobilesoft.project.base.R;

public final class FragmentQuizFreakingParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatButton btnGoPremium;

  @NonNull
  public final FrameLayout llBackArrow;

  /**
   * The layout id is nav_host_child_fragment with underscores; only the field name is camel case,
   * so a search for the field name will not find the id.
   */
  @NonNull
  public final FragmentContainerView navHostChildFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  private FragmentQuizFreakingParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull AppCompatButton btnGoPremium,
      @NonNull FrameLayout llBackArrow, @NonNull FragmentContainerView navHostChildFragment,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGoPremium = btnGoPremium;
    this.llBackArrow = llBackArrow;
    this.navHostChildFragment = navHostChildFragment;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizFreakingParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller attaches
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizFreakingParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new view itself, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.fragment_quiz_freaking_parent, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizFreakingParentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed;
    // lookups stop at the first gap.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      AppCompatButton btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.llBackArrow;
      FrameLayout llBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (llBackArrow == null) {
        break missingId;
      }

      id = R.id.nav_host_child_fragment;
      FragmentContainerView navHostChildFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostChildFragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws a
      // ClassCastException only after all six lookups succeed.
      return new FragmentQuizFreakingParentBinding((ConstraintLayout) rootView, adView,
          btnGoPremium, llBackArrow, navHostChildFragment, progressBar, tvProgress);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
