/*
 * Gives typed access to the views of the fragment_main layout, so callers reach each view through
 * a final field instead of their own findViewById calls. Both inflate overloads turn the layout
 * into a view tree and pass its root to bind. bind looks up every required id in a fixed order and
 * hands the views it found to the private constructor. If any lookup comes back null, bind throws
 * a NullPointerException naming that id rather than returning a partly filled binding. An instance
 * holds nothing but these view references, each set once when it is built.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tfe.mobilesoft.project.base.R;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root view through getRoot
 * without knowing the concrete class.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower RelativeLayout type
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton baseFab;

  @NonNull
  public final AppCompatButton btnGoPremiumVersion;

  @NonNull
  public final AppCompatButton btnPlay;

  /**
   * The four cbConsonant and four cbVowel check boxes are separate fields, each filled from its
   * own id; nothing in this class groups them or links their checked states.
   */
  @NonNull
  public final CheckBox cbConsonant1;

  @NonNull
  public final CheckBox cbConsonant2;

  @NonNull
  public final CheckBox cbConsonant3;

  @NonNull
  public final CheckBox cbConsonant4;

  @NonNull
  public final CheckBox cbShuffle;

  @NonNull
  public final CheckBox cbVowel1;

  @NonNull
  public final CheckBox cbVowel2;

  @NonNull
  public final CheckBox cbVowel3;

  @NonNull
  public final CheckBox cbVowel4;

  @NonNull
  public final View fabBg;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llRateApp;

  @NonNull
  public final LinearLayout llRemoveAds;

  @NonNull
  public final LinearLayout llSendMail;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * The radio buttons are held apart from the RadioGroup fields further down; which group holds
   * which button comes from the layout and is not recorded here.
   */
  @NonNull
  public final RadioButton radioButtonFlashcard;

  @NonNull
  public final RadioButton radioButtonFreaking;

  @NonNull
  public final RadioButton radioButtonFreakingEasy;

  @NonNull
  public final RadioButton radioButtonFreakingMax;

  @NonNull
  public final RadioButton radioButtonFreakingMedium;

  @NonNull
  public final RadioButton radioButtonQuiz;

  @NonNull
  public final RadioButton radioButtonQuizEasy;

  @NonNull
  public final RadioButton radioButtonQuizMax;

  @NonNull
  public final RadioButton radioButtonQuizMedium;

  @NonNull
  public final RadioGroup radioGroupDifficultyFreaking;

  @NonNull
  public final RadioGroup radioGroupDifficultyQuiz;

  @NonNull
  public final RadioGroup radioGroupQuizOrFlashcardOrFreaking;

  @NonNull
  public final TextView titleDifficulty;

  @NonNull
  public final TextView tvConsonant;

  @NonNull
  public final FrameLayout tvReference;

  @NonNull
  public final FrameLayout tvSetting;

  /**
   * Private, so bind is the only way to build an instance, and every argument that reaches here
   * has already passed its null check.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton baseFab, @NonNull AppCompatButton btnGoPremiumVersion,
      @NonNull AppCompatButton btnPlay, @NonNull CheckBox cbConsonant1,
      @NonNull CheckBox cbConsonant2, @NonNull CheckBox cbConsonant3,
      @NonNull CheckBox cbConsonant4, @NonNull CheckBox cbShuffle, @NonNull CheckBox cbVowel1,
      @NonNull CheckBox cbVowel2, @NonNull CheckBox cbVowel3, @NonNull CheckBox cbVowel4,
      @NonNull View fabBg, @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llRateApp,
      @NonNull LinearLayout llRemoveAds, @NonNull LinearLayout llSendMail,
      @NonNull LinearLayout llSetting, @NonNull RadioButton radioButtonFlashcard,
      @NonNull RadioButton radioButtonFreaking, @NonNull RadioButton radioButtonFreakingEasy,
      @NonNull RadioButton radioButtonFreakingMax, @NonNull RadioButton radioButtonFreakingMedium,
      @NonNull RadioButton radioButtonQuiz, @NonNull RadioButton radioButtonQuizEasy,
      @NonNull RadioButton radioButtonQuizMax, @NonNull RadioButton radioButtonQuizMedium,
      @NonNull RadioGroup radioGroupDifficultyFreaking,
      @NonNull RadioGroup radioGroupDifficultyQuiz,
      @NonNull RadioGroup radioGroupQuizOrFlashcardOrFreaking,
      @NonNull TextView titleDifficulty, @NonNull TextView tvConsonant,
      @NonNull FrameLayout tvReference, @NonNull FrameLayout tvSetting) {
    this.rootView = rootView;
    this.adView = adView;
    this.baseFab = baseFab;
    this.btnGoPremiumVersion = btnGoPremiumVersion;
    this.btnPlay = btnPlay;
    this.cbConsonant1 = cbConsonant1;
    this.cbConsonant2 = cbConsonant2;
    this.cbConsonant3 = cbConsonant3;
    this.cbConsonant4 = cbConsonant4;
    this.cbShuffle = cbShuffle;
    this.cbVowel1 = cbVowel1;
    this.cbVowel2 = cbVowel2;
    this.cbVowel3 = cbVowel3;
    this.cbVowel4 = cbVowel4;
    this.fabBg = fabBg;
    this.llAboutUs = llAboutUs;
    this.llRateApp = llRateApp;
    this.llRemoveAds = llRemoveAds;
    this.llSendMail = llSendMail;
    this.llSetting = llSetting;
    this.radioButtonFlashcard = radioButtonFlashcard;
    this.radioButtonFreaking = radioButtonFreaking;
    this.radioButtonFreakingEasy = radioButtonFreakingEasy;
    this.radioButtonFreakingMax = radioButtonFreakingMax;
    this.radioButtonFreakingMedium = radioButtonFreakingMedium;
    this.radioButtonQuiz = radioButtonQuiz;
    this.radioButtonQuizEasy = radioButtonQuizEasy;
    this.radioButtonQuizMax = radioButtonQuizMax;
    this.radioButtonQuizMedium = radioButtonQuizMedium;
    this.radioGroupDifficultyFreaking = radioGroupDifficultyFreaking;
    this.radioGroupDifficultyQuiz = radioGroupDifficultyQuiz;
    this.radioGroupQuizOrFlashcardOrFreaking = radioGroupQuizOrFlashcardOrFreaking;
    this.titleDifficulty = titleDifficulty;
    this.tvConsonant = tvConsonant;
    this.tvReference = tvReference;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to build layout params for the root from, and
    // nothing is attached; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new view, and bind would then search and cast the wrong root. The parent is
    // still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any view tree that is already inflated, not only one from inflate; rootView must
   * contain every id looked up below and must itself be a RelativeLayout.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step writes id before it searches, so at a break id holds exactly the id that failed.
    // Only the first missing view in this order is reported: if cbVowel2 and llSetting are both
    // absent, the block exits at cbVowel2, and llSetting is never searched.
    missingId: {
      id = R.id.adView;
      // The generic result is cast to the declared variable type, so a view that has this id but a
      // different class fails with a ClassCastException here instead of taking the null path.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.baseFab;
      FloatingActionButton baseFab = ViewBindings.findChildViewById(rootView, id);
      if (baseFab == null) {
        break missingId;
      }

      id = R.id.btnGoPremiumVersion;
      AppCompatButton btnGoPremiumVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremiumVersion == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cbConsonant1;
      CheckBox cbConsonant1 = ViewBindings.findChildViewById(rootView, id);
      if (cbConsonant1 == null) {
        break missingId;
      }

      id = R.id.cbConsonant2;
      CheckBox cbConsonant2 = ViewBindings.findChildViewById(rootView, id);
      if (cbConsonant2 == null) {
        break missingId;
      }

      id = R.id.cbConsonant3;
      CheckBox cbConsonant3 = ViewBindings.findChildViewById(rootView, id);
      if (cbConsonant3 == null) {
        break missingId;
      }

      id = R.id.cbConsonant4;
      CheckBox cbConsonant4 = ViewBindings.findChildViewById(rootView, id);
      if (cbConsonant4 == null) {
        break missingId;
      }

      id = R.id.cbShuffle;
      CheckBox cbShuffle = ViewBindings.findChildViewById(rootView, id);
      if (cbShuffle == null) {
        break missingId;
      }

      id = R.id.cbVowel1;
      CheckBox cbVowel1 = ViewBindings.findChildViewById(rootView, id);
      if (cbVowel1 == null) {
        break missingId;
      }

      id = R.id.cbVowel2;
      CheckBox cbVowel2 = ViewBindings.findChildViewById(rootView, id);
      if (cbVowel2 == null) {
        break missingId;
      }

      id = R.id.cbVowel3;
      CheckBox cbVowel3 = ViewBindings.findChildViewById(rootView, id);
      if (cbVowel3 == null) {
        break missingId;
      }

      id = R.id.cbVowel4;
      CheckBox cbVowel4 = ViewBindings.findChildViewById(rootView, id);
      if (cbVowel4 == null) {
        break missingId;
      }

      id = R.id.fabBg;
      // Declared as plain View, so a view of any class under this id is accepted.
      View fabBg = ViewBindings.findChildViewById(rootView, id);
      if (fabBg == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout llRateApp = ViewBindings.findChildViewById(rootView, id);
      if (llRateApp == null) {
        break missingId;
      }

      id = R.id.llRemoveAds;
      LinearLayout llRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAds == null) {
        break missingId;
      }

      id = R.id.llSendMail;
      LinearLayout llSendMail = ViewBindings.findChildViewById(rootView, id);
      if (llSendMail == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.radioButtonFlashcard;
      RadioButton radioButtonFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFlashcard == null) {
        break missingId;
      }

      id = R.id.radioButtonFreaking;
      RadioButton radioButtonFreaking = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreaking == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingEasy;
      RadioButton radioButtonFreakingEasy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingEasy == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingMax;
      RadioButton radioButtonFreakingMax = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingMax == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingMedium;
      RadioButton radioButtonFreakingMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingMedium == null) {
        break missingId;
      }

      id = R.id.radioButtonQuiz;
      RadioButton radioButtonQuiz = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuiz == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizEasy;
      RadioButton radioButtonQuizEasy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizEasy == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizMax;
      RadioButton radioButtonQuizMax = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizMax == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizMedium;
      RadioButton radioButtonQuizMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizMedium == null) {
        break missingId;
      }

      id = R.id.radioGroupDifficultyFreaking;
      RadioGroup radioGroupDifficultyFreaking = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDifficultyFreaking == null) {
        break missingId;
      }

      id = R.id.radioGroupDifficultyQuiz;
      RadioGroup radioGroupDifficultyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDifficultyQuiz == null) {
        break missingId;
      }

      id = R.id.radioGroupQuizOrFlashcardOrFreaking;
      RadioGroup radioGroupQuizOrFlashcardOrFreaking = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupQuizOrFlashcardOrFreaking == null) {
        break missingId;
      }

      id = R.id.titleDifficulty;
      TextView titleDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (titleDifficulty == null) {
        break missingId;
      }

      id = R.id.tvConsonant;
      TextView tvConsonant = ViewBindings.findChildViewById(rootView, id);
      if (tvConsonant == null) {
        break missingId;
      }

      id = R.id.tvReference;
      FrameLayout tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      FrameLayout tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of another class throws a
      // ClassCastException here rather than the missing-view error. Arguments must follow the
      // constructor's parameter order exactly: nine of them are CheckBoxes, and swapping two of
      // those would still compile but bind the wrong views.
      return new FragmentMainBinding((RelativeLayout) rootView, adView, baseFab, btnGoPremiumVersion,
          btnPlay, cbConsonant1, cbConsonant2, cbConsonant3, cbConsonant4, cbShuffle, cbVowel1,
          cbVowel2, cbVowel3, cbVowel4, fabBg, llAboutUs, llRateApp, llRemoveAds, llSendMail,
          llSetting, radioButtonFlashcard, radioButtonFreaking, radioButtonFreakingEasy,
          radioButtonFreakingMax, radioButtonFreakingMedium, radioButtonQuiz, radioButtonQuizEasy,
          radioButtonQuizMax, radioButtonQuizMedium, radioGroupDifficultyFreaking,
          radioGroupDifficultyQuiz, radioGroupQuizOrFlashcardOrFreaking, titleDifficulty,
          tvConsonant, tvReference, tvSetting);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message can say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
