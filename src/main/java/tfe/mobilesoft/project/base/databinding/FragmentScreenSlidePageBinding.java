/*
 * Wraps the fragment_screen_slide_page layout, whose root is a ScrollView, in an object that
 * exposes its views as final typed fields. inflate creates the view tree and defers to bind. bind
 * looks up fourteen required descendants by id in a fixed order and hands them all to the private
 * constructor. The first view it cannot find stops the walk, and bind throws a
 * NullPointerException carrying that view's resource name, so callers get either a complete
 * binding or an exception.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class FragmentScreenSlidePageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ScrollView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout backTypeConsonant;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardFront;

  @NonNull
  public final FrameLayout frameLayoutSound;

  @NonNull
  public final LinearLayout frontTypeConsonant;

  @NonNull
  public final LinearLayout frontTypeVowel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvConsonantNameEng;

  @NonNull
  public final TextView tvConsonantThai;

  @NonNull
  public final TextView tvConsonantTranscription;

  @NonNull
  public final TextView tvSymbolConsonant;

  @NonNull
  public final TextView tvSymbolVowel;

  @NonNull
  public final TextView tvVowelThai;

  @NonNull
  public final TextView tvVowelTranscription;

  /**
   * Private, so instances come only from bind, after each of the fourteen views has been found
   * non-null. The fields are final, so a binding keeps the same view references for its whole
   * life.
   */
  private FragmentScreenSlidePageBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout backTypeConsonant, @NonNull CardView cardBack,
      @NonNull CardView cardFront, @NonNull FrameLayout frameLayoutSound,
      @NonNull LinearLayout frontTypeConsonant, @NonNull LinearLayout frontTypeVowel,
      @NonNull ImageView image, @NonNull TextView tvConsonantNameEng,
      @NonNull TextView tvConsonantThai, @NonNull TextView tvConsonantTranscription,
      @NonNull TextView tvSymbolConsonant, @NonNull TextView tvSymbolVowel,
      @NonNull TextView tvVowelThai, @NonNull TextView tvVowelTranscription) {
    this.rootView = rootView;
    this.backTypeConsonant = backTypeConsonant;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.frameLayoutSound = frameLayoutSound;
    this.frontTypeConsonant = frontTypeConsonant;
    this.frontTypeVowel = frontTypeVowel;
    this.image = image;
    this.tvConsonantNameEng = tvConsonantNameEng;
    this.tvConsonantThai = tvConsonantThai;
    this.tvConsonantTranscription = tvConsonantTranscription;
    this.tvSymbolConsonant = tvSymbolConsonant;
    this.tvSymbolVowel = tvSymbolVowel;
    this.tvVowelThai = tvVowelThai;
    this.tvVowelTranscription = tvVowelTranscription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent. No container supplies layout params and nothing is attached, so the
    // caller decides where getRoot() ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root comes back as the layout's own top view, which bind
    // needs to cast. When attachToParent is true the root is then added to parent by hand.
    View root = inflater.inflate(R.layout.fragment_screen_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the view being looked for, so if cardBack is found but cardFront is not, the message names
    // cardFront and the ten later lookups are skipped.
    missingId: {
      id = R.id.backTypeConsonant;
      RelativeLayout backTypeConsonant = ViewBindings.findChildViewById(rootView, id);
      if (backTypeConsonant == null) {
        break missingId;
      }

      id = R.id.cardBack;
      CardView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.cardFront;
      CardView cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.frameLayoutSound;
      FrameLayout frameLayoutSound = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSound == null) {
        break missingId;
      }

      // The layout id uses snake_case while the field uses camelCase. The lookup depends only on
      // the id existing in the layout under this spelling.
      id = R.id.front_type_consonant;
      LinearLayout frontTypeConsonant = ViewBindings.findChildViewById(rootView, id);
      if (frontTypeConsonant == null) {
        break missingId;
      }

      id = R.id.front_type_vowel;
      LinearLayout frontTypeVowel = ViewBindings.findChildViewById(rootView, id);
      if (frontTypeVowel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_consonant_name_eng;
      TextView tvConsonantNameEng = ViewBindings.findChildViewById(rootView, id);
      if (tvConsonantNameEng == null) {
        break missingId;
      }

      id = R.id.tv_consonant_thai;
      TextView tvConsonantThai = ViewBindings.findChildViewById(rootView, id);
      if (tvConsonantThai == null) {
        break missingId;
      }

      id = R.id.tv_consonant_transcription;
      TextView tvConsonantTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvConsonantTranscription == null) {
        break missingId;
      }

      id = R.id.tv_symbol_consonant;
      TextView tvSymbolConsonant = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolConsonant == null) {
        break missingId;
      }

      id = R.id.tv_symbol_vowel;
      TextView tvSymbolVowel = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolVowel == null) {
        break missingId;
      }

      id = R.id.tv_vowel_thai;
      TextView tvVowelThai = ViewBindings.findChildViewById(rootView, id);
      if (tvVowelThai == null) {
        break missingId;
      }

      // Unlike its snake_case neighbours, this id is written in camelCase, so the layout must
      // declare it exactly as tvVowelTranscription.
      id = R.id.tvVowelTranscription;
      TextView tvVowelTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvVowelTranscription == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ScrollView.
      return new FragmentScreenSlidePageBinding((ScrollView) rootView, backTypeConsonant, cardBack,
          cardFront, frameLayoutSound, frontTypeConsonant, frontTypeVowel, image, tvConsonantNameEng,
          tvConsonantThai, tvConsonantTranscription, tvSymbolConsonant, tvSymbolVowel, tvVowelThai,
          tvVowelTranscription);
    }
    // getResourceName maps the id left by the failed lookup to its package:id/name form, so the
    // exception identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
