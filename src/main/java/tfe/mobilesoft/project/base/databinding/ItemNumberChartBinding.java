/*
 * Binds one item_number_chart card layout to final typed fields: a container, five text views and
 * a separator. inflate creates the card and defers to bind. bind looks up the seven required
 * descendants by id in order and either returns the full binding or throws a NullPointerException
 * naming the first missing id. The root must be a CardView.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class ItemNumberChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Container view found by R.id.llContainer1. It is required like the text fields, so bind fails
   * if the layout omits it.
   */
  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final TextView tvNumberThaiIPA;

  @NonNull
  public final TextView tvNumberWrittenThai;

  @NonNull
  public final TextView tvNumeralEn;

  @NonNull
  public final TextView tvNumeralTh;

  @NonNull
  public final TextView tvWrittenEn;

  @NonNull
  public final View viewSeparator;

  private ItemNumberChartBinding(@NonNull CardView rootView, @NonNull LinearLayout llContainer1,
      @NonNull TextView tvNumberThaiIPA, @NonNull TextView tvNumberWrittenThai,
      @NonNull TextView tvNumeralEn, @NonNull TextView tvNumeralTh, @NonNull TextView tvWrittenEn,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.llContainer1 = llContainer1;
    this.tvNumberThaiIPA = tvNumberThaiIPA;
    this.tvNumberWrittenThai = tvNumberWrittenThai;
    this.tvNumeralEn = tvNumeralEn;
    this.tvNumeralTh = tvNumeralTh;
    this.tvWrittenEn = tvWrittenEn;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the card itself. The card is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_number_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set before each one. If tvNumeralTh is the first view
    // missing, the error names it and the lookups for tvWrittenEn and viewSeparator are skipped.
    missingId: {
      id = R.id.llContainer1;
      LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.tvNumberThaiIPA;
      TextView tvNumberThaiIPA = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberThaiIPA == null) {
        break missingId;
      }

      id = R.id.tvNumberWrittenThai;
      TextView tvNumberWrittenThai = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWrittenThai == null) {
        break missingId;
      }

      id = R.id.tvNumeralEn;
      TextView tvNumeralEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeralEn == null) {
        break missingId;
      }

      id = R.id.tvNumeralTh;
      TextView tvNumeralTh = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeralTh == null) {
        break missingId;
      }

      id = R.id.tvWrittenEn;
      TextView tvWrittenEn = ViewBindings.findChildViewById(rootView, id);
      if (tvWrittenEn == null) {
        break missingId;
      }

      // Shares R.id.viewSeparator with the consonant chart item. Each binding searches only its
      // own root, so the shared id does not clash.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemNumberChartBinding((CardView) rootView, llContainer1, tvNumberThaiIPA,
          tvNumberWrittenThai, tvNumeralEn, tvNumeralTh, tvWrittenEn, viewSeparator);
    }
    // getResourceName gives the id left by the failed lookup in package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
