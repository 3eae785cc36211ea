/*
 * Gives typed access to the about-app settings layout under a LinearLayout root: three buttons, a
 * rating card, a launcher image, four text views and two frame layouts. inflate builds the tree
 * from the layout resource and hands it to bind. bind looks up all eleven children by id in a
 * fixed order. It either passes them with the root to the private constructor or throws a
 * NullPointerException naming the first id it could not find. Callers then use the public fields
 * directly.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class LayoutSettingsAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMoreApp;

  @NonNull
  public final AppCompatButton btnRateUs;

  @NonNull
  public final AppCompatButton btnSendMail;

  @NonNull
  public final CardView cardViewRatingApp;

  @NonNull
  public final ImageView imgLauncher;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLicense;

  /**
   * This field is typed as FrameLayout despite its tv prefix, so no TextView methods are available
   * through it; the same holds for tvTermConditions.
   */
  @NonNull
  public final FrameLayout tvPrivacyPolicy;

  @NonNull
  public final TextView tvQuizzes;

  @NonNull
  public final FrameLayout tvTermConditions;

  @NonNull
  public final TextView tvVersion;

  /**
   * All eleven children are positional parameters, and several share a type: three
   * AppCompatButton, four TextView and two FrameLayout. Swapping two same-typed arguments in the
   * call in bind still compiles, but it binds each field to the wrong view.
   */
  private LayoutSettingsAboutAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMoreApp, @NonNull AppCompatButton btnRateUs,
      @NonNull AppCompatButton btnSendMail, @NonNull CardView cardViewRatingApp,
      @NonNull ImageView imgLauncher, @NonNull TextView tvAppName, @NonNull TextView tvLicense,
      @NonNull FrameLayout tvPrivacyPolicy, @NonNull TextView tvQuizzes,
      @NonNull FrameLayout tvTermConditions, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnMoreApp = btnMoreApp;
    this.btnRateUs = btnRateUs;
    this.btnSendMail = btnSendMail;
    this.cardViewRatingApp = cardViewRatingApp;
    this.imgLauncher = imgLauncher;
    this.tvAppName = tvAppName;
    this.tvLicense = tvLicense;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQuizzes = tvQuizzes;
    this.tvTermConditions = tvTermConditions;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // adding the view. addView attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsAboutAppBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The lookups run in field order, and the first null breaks out of the block with id still
    // holding that child's id, so the constructor is skipped. For example, if cardViewRatingApp
    // and tvVersion were both absent, only cardViewRatingApp would appear in the message.
    missingId: {
      id = R.id.btnMoreApp;
      AppCompatButton btnMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApp == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      AppCompatButton btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnSendMail;
      AppCompatButton btnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.cardViewRatingApp;
      CardView cardViewRatingApp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRatingApp == null) {
        break missingId;
      }

      // Some layout ids here are snake_case and others camelCase. Each lookup must use the id
      // exactly as declared in the layout, while the fields are camelCase either way.
      id = R.id.img_launcher;
      ImageView imgLauncher = ViewBindings.findChildViewById(rootView, id);
      if (imgLauncher == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      FrameLayout tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvQuizzes;
      TextView tvQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizzes == null) {
        break missingId;
      }

      id = R.id.tvTermConditions;
      FrameLayout tvTermConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermConditions == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws a ClassCastException.
      return new LayoutSettingsAboutAppBinding((LinearLayout) rootView, btnMoreApp, btnRateUs,
          btnSendMail, cardViewRatingApp, imgLauncher, tvAppName, tvLicense, tvPrivacyPolicy,
          tvQuizzes, tvTermConditions, tvVersion);
    }
    // The resource name of the missing id makes the message readable instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
