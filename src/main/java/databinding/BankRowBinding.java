/*
 * Gives the bank row layout typed views. inflate inflates layout_bank_row and passes the root to
 * bind. bind finds six child views by id in a fixed order and stores them, with the root cast to
 * ConstraintLayout and kept as rootLayout. A missing child stops bind with a NullPointerException
 * that names the id.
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

import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;
import net.lordenix.payments.ui.widgets.LordeNixButton;

/**
 * Binding for layout_bank_row, one bank in the net banking list.
 */
public final class BankRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final MaterialTextView bankNameText;

  /**
   * A child found by id, separate from rootLayout even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout bankRowLayout;

  /**
   * Also a child found by id, so the layout must contain it or bind fails.
   */
  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final MaterialTextView convenienceFeeText;

  @NonNull
  public final LordeNixButton payButton;

  public BankRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView bankIcon,
      @NonNull MaterialTextView bankNameText, @NonNull ConstraintLayout bankRowLayout,
      @NonNull ConstraintLayout confirmLayout, @NonNull MaterialTextView convenienceFeeText,
      @NonNull LordeNixButton payButton) {
    this.rootLayout = rootLayout;
    this.bankIcon = bankIcon;
    this.bankNameText = bankNameText;
    this.bankRowLayout = bankRowLayout;
    this.confirmLayout = confirmLayout;
    this.convenienceFeeText = convenienceFeeText;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root here is the rootLayout field; no field is named rootView.
    return rootLayout;
  }

  @NonNull
  public static BankRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_bank_row, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      // addView is called after inflating, so the binding still wraps the row itself and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // The first null lookup leaves this block with id still naming that view, and the code after
    // the block turns it into the error.
    missingId: {
      id = R.id.bankIcon;
      ImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.bankNameText;
      MaterialTextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.bankRowLayout;
      ConstraintLayout bankRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankRowLayout == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.convenienceFeeText;
      MaterialTextView convenienceFeeText = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFeeText == null) {
        break missingId;
      }

      id = R.id.payButton;
      // findChildViewById is generic, and the result type comes from this assignment. A view of
      // another class under this id therefore throws ClassCastException instead of returning null.
      LordeNixButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new BankRowBinding((ConstraintLayout) rootView, bankIcon, bankNameText, bankRowLayout,
          confirmLayout, convenienceFeeText, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, for example the
    // payButton id when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
