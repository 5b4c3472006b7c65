/*
 * Gives typed access to the views of the layout_transaction_failed layout, including a Lottie
 * animation view and several Material text views. Inflation goes through inflate, which always
 * ends in bind. bind resolves ten child IDs in order, then either builds the binding or throws an
 * exception naming the first ID it could not find. A caller that already holds an inflated root
 * can call bind directly instead.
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

public final class TransactionFailedBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type. getRoot
   * returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ConstraintLayout layoutTransactionId;

  @NonNull
  public final LottieAnimationView lottieTick;

  @NonNull
  public final MaterialTextView materialTextView14;

  @NonNull
  public final MaterialTextView materialTextView15;

  @NonNull
  public final MaterialTextView tvFailureReason;

  @NonNull
  public final MaterialTextView tvMoreDetail;

  @NonNull
  public final MaterialTextView tvTransactionId;

  public TransactionFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ImageView imgCopy, @NonNull ConstraintLayout layoutTransactionId,
      @NonNull LottieAnimationView lottieTick, @NonNull MaterialTextView materialTextView14,
      @NonNull MaterialTextView materialTextView15, @NonNull MaterialTextView tvFailureReason,
      @NonNull MaterialTextView tvMoreDetail, @NonNull MaterialTextView tvTransactionId) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.constraintLayout7 = constraintLayout7;
    this.imgCopy = imgCopy;
    this.layoutTransactionId = layoutTransactionId;
    this.lottieTick = lottieTick;
    this.materialTextView14 = materialTextView14;
    this.materialTextView15 = materialTextView15;
    this.tvFailureReason = tvFailureReason;
    this.tvMoreDetail = tvMoreDetail;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent generate LayoutParams for the
    // root without adopting it. When attachToParent is true, parent must be non-null because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.layout_transaction_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionFailedBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. Every break leaves it pointing at the view whose
    // lookup came back null.
    int id;
    missingId: {
      id = R.id.buttonOk;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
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

      // The animation view is found like any other child. A layout that lacks it fails here, even
      // if the text views searched after it exist.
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

      id = R.id.tvFailureReason;
      MaterialTextView tvFailureReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureReason == null) {
        break missingId;
      }

      id = R.id.tvMoreDetail;
      MaterialTextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      MaterialTextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The root cast here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new TransactionFailedBinding((ConstraintLayout) rootView, buttonOk, constraintLayout7,
          imgCopy, layoutTransactionId, lottieTick, materialTextView14, materialTextView15,
          tvFailureReason, tvMoreDetail, tvTransactionId);
    }
    // If tvFailureReason were missing, id would still be R.id.tvFailureReason here, because the
    // break skips every later assignment. The message would then end with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
