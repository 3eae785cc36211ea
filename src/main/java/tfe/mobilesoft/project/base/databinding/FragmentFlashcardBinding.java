/*
 * Binds the fragment_flashcard layout, whose root is a ConstraintLayout, to five typed child
 * fields, among them an AdView from Google Mobile Ads and a ViewPager. Inflating goes through
 * inflate, which hands the root to bind. bind resolves each child by id in field order and either
 * returns the filled binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import tfe.mobilesoft.project.base.R;

public final class FragmentFlashcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ad view is required like any other child: a layout variant without it makes bind throw.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatButton btnGoPremium;

  @NonNull
  public final FrameLayout llBackArrow;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvProgress;

  private FragmentFlashcardBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatButton btnGoPremium, @NonNull FrameLayout llBackArrow,
      @NonNull ViewPager pager, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGoPremium = btnGoPremium;
    this.llBackArrow = llBackArrow;
    this.pager = pager;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next
    // lines, and only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flashcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashcardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The id variable is overwritten before each lookup, so after a break it holds exactly the id
    // that failed; the order below decides which missing view is reported when several are absent.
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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // ConstraintLayout, with all children present, fails here with ClassCastException rather
      // than with the missing-view error.
      return new FragmentFlashcardBinding((ConstraintLayout) rootView, adView, btnGoPremium,
          llBackArrow, pager, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
