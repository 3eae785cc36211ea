/*
 * Binds one item_consonant_chart layout, a CardView holding an image, several text views, a
 * container, a guideline and a separator, to final typed fields. inflate builds the card,
 * optionally adds it to a parent, and passes it to bind. bind looks up all nine descendants by id
 * in a fixed order and returns the binding only when every one is present. Otherwise it throws
 * with the missing view's resource name.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class ItemConsonantChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper. It is still a required view here, so bind
   * fails if the layout drops it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llContainerMain;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvNameEng;

  @NonNull
  public final TextView tvNameThai;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTranscription;

  /**
   * Typed as plain View because the separator needs no widget-specific API. Any view type with
   * this id satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  private ItemConsonantChartBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull LinearLayout llContainerMain, @NonNull TextView tvClass,
      @NonNull TextView tvNameEng, @NonNull TextView tvNameThai, @NonNull TextView tvSymbol,
      @NonNull TextView tvTranscription, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.llContainerMain = llContainerMain;
    this.tvClass = tvClass;
    this.tvNameEng = tvNameEng;
    this.tvNameThai = tvNameThai;
    this.tvSymbol = tvSymbol;
    this.tvTranscription = tvTranscription;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsonantChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsonantChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the card receives that parent's layout params, but it is attached only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_consonant_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsonantChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups stop at the first miss. id keeps that view's id for the error, so if
    // tvClass is missing, the five lookups after it never run.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // R.id.image is also used by the slide-page layout. The search is confined to this
      // rootView's descendants, so the two layouts do not interfere.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llContainerMain;
      LinearLayout llContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (llContainerMain == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvNameEng;
      TextView tvNameEng = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEng == null) {
        break missingId;
      }

      id = R.id.tvNameThai;
      TextView tvNameThai = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThai == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTranscription;
      TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscription == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView and throws ClassCastException
      // if it is not.
      return new ItemConsonantChartBinding((CardView) rootView, guideline, image, llContainerMain,
          tvClass, tvNameEng, tvNameThai, tvSymbol, tvTranscription, viewSeparator);
    }
    // Builds the message from the id left by the failing lookup, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
