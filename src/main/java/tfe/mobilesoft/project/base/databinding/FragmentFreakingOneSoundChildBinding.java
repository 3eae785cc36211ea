/*
 * Binds the fragment_freaking_one_sound_child layout to eight typed views under a RelativeLayout
 * root: three FrameLayouts, one LinearLayout and four TextViews. Callers either inflate, which
 * builds the tree and forwards its root to bind, or call bind on a tree they already hold. bind
 * checks the ids one after another and returns a binding only when all eight are present.
 * Otherwise it throws a NullPointerException that names the first absent id.
 */
package tfe.mobilesoft.project.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.project.base.R;

public final class FragmentFreakingOneSoundChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBtnFalse;

  @NonNull
  public final FrameLayout frameLayoutBtnTrue;

  @NonNull
  public final LinearLayout llQuestionAndAnswer;

  /**
   * Held as a FrameLayout, so the view with this id in the layout must be a FrameLayout or one of
   * its subclasses for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout soundQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWrong;

  private FragmentFreakingOneSoundChildBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutBtnFalse, @NonNull FrameLayout frameLayoutBtnTrue,
      @NonNull LinearLayout llQuestionAndAnswer, @NonNull FrameLayout soundQuestion,
      @NonNull TextView tvAnswer, @NonNull TextView tvLog, @NonNull TextView tvRight,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.frameLayoutBtnFalse = frameLayoutBtnFalse;
    this.frameLayoutBtnTrue = frameLayoutBtnTrue;
    this.llQuestionAndAnswer = llQuestionAndAnswer;
    this.soundQuestion = soundQuestion;
    this.tvAnswer = tvAnswer;
    this.tvLog = tvLog;
    this.tvRight = tvRight;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreakingOneSoundChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreakingOneSoundChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false to the inflater keeps the parent's layout params on
    // the root without attaching it; the explicit addView below then attaches it only on request,
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_freaking_one_sound_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreakingOneSoundChildBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each lookup searches under rootView; the first null exits the block with id still set to
    // that lookup's id, skipping the remaining ones.
    missingId: {
      id = R.id.frameLayoutBtnFalse;
      FrameLayout frameLayoutBtnFalse = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBtnFalse == null) {
        break missingId;
      }

      id = R.id.frameLayoutBtnTrue;
      FrameLayout frameLayoutBtnTrue = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBtnTrue == null) {
        break missingId;
      }

      id = R.id.llQuestionAndAnswer;
      LinearLayout llQuestionAndAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionAndAnswer == null) {
        break missingId;
      }

      id = R.id.soundQuestion;
      FrameLayout soundQuestion = ViewBindings.findChildViewById(rootView, id);
      if (soundQuestion == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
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

      // Reached only when all eight lookups returned views; the cast requires the layout's root to
      // be a RelativeLayout.
      return new FragmentFreakingOneSoundChildBinding((RelativeLayout) rootView,
          frameLayoutBtnFalse, frameLayoutBtnTrue, llQuestionAndAnswer, soundQuestion, tvAnswer,
          tvLog, tvRight, tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
