/*
 * Binds the item_tone_chart card layout to three final text view fields. inflate builds the card
 * and passes it to bind. bind finds the three views by snake_case ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemToneChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvNameThai;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTranscription;

  private ItemToneChartBinding(@NonNull CardView rootView, @NonNull TextView tvNameThai,
      @NonNull TextView tvSymbol, @NonNull TextView tvTranscription) {
    this.rootView = rootView;
    this.tvNameThai = tvNameThai;
    this.tvSymbol = tvSymbol;
    this.tvTranscription = tvTranscription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToneChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToneChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the card. It is added to parent by hand only when attachToParent
    // is true, so bind always receives the card itself.
    View root = inflater.inflate(R.layout.item_tone_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToneChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. If tv_symbol is missing, the break leaves id at tv_symbol and
    // tv_transcription is not searched for.
    missingId: {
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

      // Requires the layout's root to be a CardView. Any other type throws ClassCastException.
      return new ItemToneChartBinding((CardView) rootView, tvNameThai, tvSymbol, tvTranscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
