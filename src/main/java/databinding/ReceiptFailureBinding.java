/*
 * Binds the failed-payment receipt layout: a ConstraintLayout root and the text view that shows
 * the receipt. inflate builds the layout and passes its root to bind. bind requires tvReceipt and
 * throws a NullPointerException naming that id when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

/**
 * Binding for layout_receipt_failure, the receipt's part for a failed payment.
 */
public final class ReceiptFailureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The receipt's text. */
  @NonNull
  public final MaterialTextView tvReceipt;

  /**
   * No check is made here; bind is the path that confirms the text view exists before calling
   * this.
   */
  public ReceiptFailureBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tvReceipt) {
    this.rootView = rootView;
    this.tvReceipt = tvReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_receipt_failure, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptFailureBinding bind(@NonNull View rootView) {
    // With only one child to find, the lookup throws straight away instead of breaking out of a
    // labelled block.
    int id = R.id.tvReceipt;
    MaterialTextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
    if (tvReceipt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast runs after the lookup, so a layout lacking tvReceipt reports that before any
    // wrong root type is noticed.
    return new ReceiptFailureBinding((ConstraintLayout) rootView, tvReceipt);
  }
}
