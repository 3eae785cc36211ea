/*
 * Wraps the root LinearLayout of the items_null layout, which has no child views with ids. bind
 * only checks the root and casts it, and the inflate overloads build the view tree and pass it to
 * bind.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tfe.mobilesoft.project.base.R;

public final class ItemsNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemsNullBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.items_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsNullBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the parameter before the cast
    // runs. A non-null root of another type fails the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemsNullBinding((LinearLayout) rootView);
  }
}
