/*
 * Gives typed access to the views of the fragment_quiz_type_one_sound_child layout: four answer
 * buttons, a LinearLayout and three TextViews. Callers either inflate it, which delegates to bind,
 * or call bind on an existing tree. bind checks eight ids in a fixed order and throws a
 * NullPointerException naming the first absent one. The fields are final and hold the views found
 * at bind time.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class FragmentQuizTypeOneSoundChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four answer buttons are numbered from 0 to 3; each is a separate field, not an array, so
   * code that loops over them has to list them by hand.
   */
  @NonNull
  public final AppCompatButton btnAnswer0;

  @NonNull
  public final AppCompatButton btnAnswer1;

  @NonNull
  public final AppCompatButton btnAnswer2;

  @NonNull
  public final AppCompatButton btnAnswer3;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWrong;

  /**
   * Parameter order matches the call in bind; the four AppCompatButtons and three TextViews share
   * types, so a swap would compile but mix up the views.
   */
  private FragmentQuizTypeOneSoundChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAnswer0, @NonNull AppCompatButton btnAnswer1,
      @NonNull AppCompatButton btnAnswer2, @NonNull AppCompatButton btnAnswer3,
      @NonNull LinearLayout llSound, @NonNull TextView tvLog, @NonNull TextView tvRight,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.btnAnswer0 = btnAnswer0;
    this.btnAnswer1 = btnAnswer1;
    this.btnAnswer2 = btnAnswer2;
    this.btnAnswer3 = btnAnswer3;
    this.llSound = llSound;
    this.tvLog = tvLog;
    this.tvRight = tvRight;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizTypeOneSoundChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizTypeOneSoundChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_quiz_type_one_sound_child, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizTypeOneSoundChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup records its id first, so at a break id is the first missing view in this order;
    // if btnAnswer2 and tvLog are both absent, only btnAnswer2 is reported.
    missingId: {
      id = R.id.btnAnswer0;
      AppCompatButton btnAnswer0 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer0 == null) {
        break missingId;
      }

      id = R.id.btnAnswer1;
      AppCompatButton btnAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer1 == null) {
        break missingId;
      }

      id = R.id.btnAnswer2;
      AppCompatButton btnAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer2 == null) {
        break missingId;
      }

      id = R.id.btnAnswer3;
      AppCompatButton btnAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer3 == null) {
        break missingId;
      }

      id = R.id.llSound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvWrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws a ClassCastException for a root of another class, and
      // it is reached only once all eight views are found.
      return new FragmentQuizTypeOneSoundChildBinding((ConstraintLayout) rootView, btnAnswer0,
          btnAnswer1, btnAnswer2, btnAnswer3, llSound, tvLog, tvRight, tvWrong);
    }
    // Reached only by a break; builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
