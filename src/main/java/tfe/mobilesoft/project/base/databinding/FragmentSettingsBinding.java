/*
 * Binds the fragment_settings layout, a LinearLayout root holding a toolbar include and five
 * settings-section includes. bind finds each include's root view by id and wraps it at once in
 * that section's own binding class. The result therefore exposes nested bindings instead of raw
 * views, and each section's widgets are reached through them. inflate creates the tree and defers
 * to bind. A missing include stops bind with a NullPointerException naming its id.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each include field holds a binding, not a View. Callers reach a section's widgets as, for
   * example, includeSettingQuiz.someField, and that section's root through its getRoot().
   */
  @NonNull
  public final LayoutToolBarBinding includeLayoutToolBar;

  @NonNull
  public final LayoutSettingsAboutAppBinding includeSettingAboutApp;

  @NonNull
  public final LayoutSettingsFlashcardBinding includeSettingFlashcard;

  @NonNull
  public final LayoutSettingsFontsBinding includeSettingFonts;

  @NonNull
  public final LayoutSettingsFreakingBinding includeSettingFreaking;

  @NonNull
  public final LayoutSettingsQuizBinding includeSettingQuiz;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolBarBinding includeLayoutToolBar,
      @NonNull LayoutSettingsAboutAppBinding includeSettingAboutApp,
      @NonNull LayoutSettingsFlashcardBinding includeSettingFlashcard,
      @NonNull LayoutSettingsFontsBinding includeSettingFonts,
      @NonNull LayoutSettingsFreakingBinding includeSettingFreaking,
      @NonNull LayoutSettingsQuizBinding includeSettingQuiz) {
    this.rootView = rootView;
    this.includeLayoutToolBar = includeLayoutToolBar;
    this.includeSettingAboutApp = includeSettingAboutApp;
    this.includeSettingFlashcard = includeSettingFlashcard;
    this.includeSettingFonts = includeSettingFonts;
    this.includeSettingFreaking = includeSettingFreaking;
    this.includeSettingQuiz = includeSettingQuiz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same inflation contract as the other bindings: the root is never attached by the inflater
   * itself, and it is added to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six includes are checked in field order. If includeSettingFonts is absent, the toolbar,
    // about-app and flashcard sections have already been wrapped when bind gives up, those
    // wrappers are discarded, and the error names includeSettingFonts.
    missingId: {
      id = R.id.includeLayoutToolBar;
      View includeLayoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutToolBar == null) {
        break missingId;
      }
      // The include is wrapped right after it is found, so its nested bind runs before the next
      // include is looked up rather than after all six are found.
      LayoutToolBarBinding binding_includeLayoutToolBar = LayoutToolBarBinding.bind(includeLayoutToolBar);

      id = R.id.includeSettingAboutApp;
      View includeSettingAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingAboutApp == null) {
        break missingId;
      }
      LayoutSettingsAboutAppBinding binding_includeSettingAboutApp = LayoutSettingsAboutAppBinding.bind(includeSettingAboutApp);

      id = R.id.includeSettingFlashcard;
      View includeSettingFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingFlashcard == null) {
        break missingId;
      }
      LayoutSettingsFlashcardBinding binding_includeSettingFlashcard = LayoutSettingsFlashcardBinding.bind(includeSettingFlashcard);

      id = R.id.includeSettingFonts;
      View includeSettingFonts = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingFonts == null) {
        break missingId;
      }
      LayoutSettingsFontsBinding binding_includeSettingFonts = LayoutSettingsFontsBinding.bind(includeSettingFonts);

      id = R.id.includeSettingFreaking;
      View includeSettingFreaking = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingFreaking == null) {
        break missingId;
      }
      LayoutSettingsFreakingBinding binding_includeSettingFreaking = LayoutSettingsFreakingBinding.bind(includeSettingFreaking);

      id = R.id.includeSettingQuiz;
      View includeSettingQuiz = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingQuiz == null) {
        break missingId;
      }
      LayoutSettingsQuizBinding binding_includeSettingQuiz = LayoutSettingsQuizBinding.bind(includeSettingQuiz);

      // The cast requires the layout's top element to be a LinearLayout. Otherwise a
      // ClassCastException is thrown even though every include was found.
      return new FragmentSettingsBinding((LinearLayout) rootView, binding_includeLayoutToolBar,
          binding_includeSettingAboutApp, binding_includeSettingFlashcard,
          binding_includeSettingFonts, binding_includeSettingFreaking, binding_includeSettingQuiz);
    }
    // Only a break reaches here. id still holds the include that was missing, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
