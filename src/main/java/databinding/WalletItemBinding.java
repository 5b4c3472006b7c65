/*
 * Binds the layout_wallet_item layout to typed fields for a pay button, an image, a nested
 * ConstraintLayout, two Material text views and a plain View. inflate builds the hierarchy and
 * calls bind. bind checks six child IDs in order, takes layoutWalletItem from the root itself, and
 * throws on the first ID it cannot find.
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

public final class WalletItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LordeNixButton buttonWalletPay;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final ConstraintLayout layoutWalletConfirm;

  /**
   * Same object as rootView when built by bind, which assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout layoutWalletItem;

  @NonNull
  public final MaterialTextView textViewWalletName;

  @NonNull
  public final MaterialTextView tvWalletConvenienceFee;

  @NonNull
  public final View view;

  /**
   * Stores the given views as they are, with no lookup or null check. Only bind enforces that
   * every view exists.
   */
  public WalletItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LordeNixButton buttonWalletPay, @NonNull ImageView imgWallet,
      @NonNull ConstraintLayout layoutWalletConfirm, @NonNull ConstraintLayout layoutWalletItem,
      @NonNull MaterialTextView textViewWalletName,
      @NonNull MaterialTextView tvWalletConvenienceFee, @NonNull View view) {
    this.rootView = rootView;
    this.buttonWalletPay = buttonWalletPay;
    this.imgWallet = imgWallet;
    this.layoutWalletConfirm = layoutWalletConfirm;
    this.layoutWalletItem = layoutWalletItem;
    this.textViewWalletName = textViewWalletName;
    this.tvWalletConvenienceFee = tvWalletConvenienceFee;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a given parent only shapes the root's layout
    // parameters. Attaching happens through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonWalletPay;
      LordeNixButton buttonWalletPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalletPay == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.layoutWalletConfirm;
      ConstraintLayout layoutWalletConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletConfirm == null) {
        break missingId;
      }

      // The root is cast and used directly because findChildViewById would not match the root's
      // own ID. If the root is not a ConstraintLayout, the cast fails with ClassCastException
      // before textViewWalletName is searched.
      ConstraintLayout layoutWalletItem = (ConstraintLayout) rootView;

      id = R.id.textViewWalletName;
      MaterialTextView textViewWalletName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletName == null) {
        break missingId;
      }

      id = R.id.tvWalletConvenienceFee;
      MaterialTextView tvWalletConvenienceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletConvenienceFee == null) {
        break missingId;
      }

      // R.id.view is the last lookup, so it is reported only when every earlier ID was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new WalletItemBinding((ConstraintLayout) rootView, buttonWalletPay, imgWallet,
          layoutWalletConfirm, layoutWalletItem, textViewWalletName, tvWalletConvenienceFee, view);
    }
    // id holds the last ID tried. For example, with imgWallet missing it is R.id.imgWallet,
    // because the break skips all later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
