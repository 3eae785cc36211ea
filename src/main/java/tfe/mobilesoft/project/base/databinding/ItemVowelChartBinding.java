/*
 * Gives typed access to the item_vowel_chart layout: a CardView root holding four text views and a
 * separator view. inflate builds the view tree from the layout resource and passes it to bind.
 * bind finds each child by id, throws on the first one it cannot find, and otherwise passes them
 * all to the private constructor. Callers then read the public fields, and getRoot returns the
 * card to place on screen.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class ItemVowelChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvNameThai;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTranscription;

  @NonNull
  public final View viewSeparator;

  private ItemVowelChartBinding(@NonNull CardView rootView, @NonNull TextView tvClass,
      @NonNull TextView tvNameThai, @NonNull TextView tvSymbol, @NonNull TextView tvTranscription,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.tvClass = tvClass;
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
  public static ItemVowelChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVowelChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and the view
    // is never attached here. addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vowel_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVowelChartBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call, leaving
    // id set to the child just sought. If both tv_symbol and viewSeparator were absent, the
    // message would name tv_symbol, because later lookups never run.
    missingId: {
      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_name_thai;
      TextView tvNameThai = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThai == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_transcription;
      TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscription == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // If the given root is not a CardView, this cast throws a ClassCastException.
      return new ItemVowelChartBinding((CardView) rootView, tvClass, tvNameThai, tvSymbol,
          tvTranscription, viewSeparator);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
