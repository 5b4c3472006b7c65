/*
 * Binds the layout_transaction_success layout to typed references for an OK button, an image view,
 * two nested ConstraintLayouts, two Lottie animation views and five material text views. The
 * inflate overloads create the layout and pass its root to bind. bind looks up eleven ids in a
 * fixed order and constructs the binding only when every one resolves. A missing id ends bind with
 * a NullPointerException that names it, so callers never see a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

public final class TransactionSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ConstraintLayout layoutTransactionId;

  /**
   * Two fields share the LottieAnimationView type and five share MaterialTextView; each field name
   * matches its id exactly, so the id to look for in the layout is the field name.
   */
  @NonNull
  public final LottieAnimationView lottieCelebration;

  @NonNull
  public final LottieAnimationView lottieTick;

  @NonNull
  public final MaterialTextView materialTextView14;

  @NonNull
  public final MaterialTextView materialTextView15;

  @NonNull
  public final MaterialTextView tvMoreDetail;

  @NonNull
  public final MaterialTextView tvSuccessDesc;

  @NonNull
  public final MaterialTextView tvTransactionId;

  /**
   * Arguments are positional, and types repeat (two LottieAnimationViews, five MaterialTextViews,
   * three ConstraintLayouts including the root), so a reordered call still compiles; keep it in
   * step with bind's return statement.
   */
  public TransactionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView imgCopy, @NonNull ConstraintLayout layoutTransactionId,
      @NonNull LottieAnimationView lottieCelebration, @NonNull LottieAnimationView lottieTick,
      @NonNull MaterialTextView materialTextView14, @NonNull MaterialTextView materialTextView15,
      @NonNull MaterialTextView tvMoreDetail, @NonNull MaterialTextView tvSuccessDesc,
      @NonNull MaterialTextView tvTransactionId) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.constraintLayout8 = constraintLayout8;
    this.imgCopy = imgCopy;
    this.layoutTransactionId = layoutTransactionId;
    this.lottieCelebration = lottieCelebration;
    this.lottieTick = lottieTick;
    this.materialTextView14 = materialTextView14;
    this.materialTextView15 = materialTextView15;
    this.tvMoreDetail = tvMoreDetail;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout parameters, then attaches by hand if asked;
   * attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static TransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transaction_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionSuccessBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // The block exits on the first null and leaves id on that view; for example, if both
    // lottieTick and tvMoreDetail were absent, lottieTick is reported because it is looked up
    // first.
    missingId: {
      id = R.id.buttonOk;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.layoutTransactionId;
      ConstraintLayout layoutTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactionId == null) {
        break missingId;
      }

      id = R.id.lottieCelebration;
      LottieAnimationView lottieCelebration = ViewBindings.findChildViewById(rootView, id);
      if (lottieCelebration == null) {
        break missingId;
      }

      id = R.id.lottieTick;
      LottieAnimationView lottieTick = ViewBindings.findChildViewById(rootView, id);
      if (lottieTick == null) {
        break missingId;
      }

      id = R.id.materialTextView14;
      MaterialTextView materialTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView14 == null) {
        break missingId;
      }

      id = R.id.materialTextView15;
      MaterialTextView materialTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView15 == null) {
        break missingId;
      }

      id = R.id.tvMoreDetail;
      MaterialTextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tvSuccessDesc;
      MaterialTextView tvSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      MaterialTextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout top element; any other type throws a
      // ClassCastException here, after all eleven lookups.
      return new TransactionSuccessBinding((ConstraintLayout) rootView, buttonOk, constraintLayout8,
          imgCopy, layoutTransactionId, lottieCelebration, lottieTick, materialTextView14,
          materialTextView15, tvMoreDetail, tvSuccessDesc, tvTransactionId);
    }
    // Converts the numeric id to its full resource name, in package:type/entry form, before the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
