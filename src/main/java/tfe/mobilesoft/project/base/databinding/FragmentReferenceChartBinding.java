/*
 * Gives typed access to the views of the fragment_reference_chart layout. inflate builds the view
 * tree and passes its root to bind. bind finds five required descendants by id, wraps the included
 * toolbar in a LayoutToolBarBinding, and returns an immutable holder whose root is a
 * RelativeLayout. If any view is absent, bind throws instead of returning a partly filled binding.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tfe.mobilesoft.project.base.R;

public final class FragmentReferenceChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Nested binding for the included toolbar. bind builds it from the view found under
   * R.id.includeLayoutToolBar, so its inner views are reached through this field rather than
   * looked up here.
   */
  @NonNull
  public final LayoutToolBarBinding includeLayoutToolBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private FragmentReferenceChartBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout appbar, @NonNull LayoutToolBarBinding includeLayoutToolBar,
      @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.includeLayoutToolBar = includeLayoutToolBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferenceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferenceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a non-null parent still lets the inflater give the root layout params
    // from that parent. The root is added with addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reference_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferenceChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first missing view.
    // For example, if adView is present but both appbar and tabs are absent, the error names
    // appbar and tabs is never searched for.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.includeLayoutToolBar;
      View includeLayoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutToolBar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_includeLayoutToolBar = LayoutToolBarBinding.bind(includeLayoutToolBar);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentReferenceChartBinding((RelativeLayout) rootView, adView, appbar,
          binding_includeLayoutToolBar, tabs, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
