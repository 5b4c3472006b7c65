/*
 * Holds direct references to the views of the wallet card layout, so callers reach them without
 * repeated lookups. Callers inflate the layout through either inflate method, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up twenty-four children by
 * resource ID in a fixed order. Only when every lookup succeeds does it hand them, with the root,
 * to the constructor. The first missing view stops the search and raises an exception that names
 * its ID. Every field is final and assigned once, in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;
import net.lordenix.payments.ui.widgets.LordeNixButton;

/**
 * A view binding for {@code R.layout.layout_wallet_card}.
 */
public final class WalletCardBinding implements ViewBinding {
  /**
   * Root of the card, also returned by getRoot. bind fills it by casting the root view, so a
   * layout whose root is not a ConstraintLayout fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as the app's own button subclass. The generic lookup in bind is assigned straight to
   * this type, so a different view class under this ID fails with ClassCastException.
   */
  @NonNull
  public final LordeNixButton buttonPay;

  @NonNull
  public final ImageView imageView;

  /**
   * The five numbered image fields, text fields and row layouts are each filled by bind from the
   * resource ID of the same name.
   */
  @NonNull
  public final ImageFilterView imgItem01;

  @NonNull
  public final ImageFilterView imgItem02;

  @NonNull
  public final ImageFilterView imgItem03;

  @NonNull
  public final ImageFilterView imgItem04;

  @NonNull
  public final ImageFilterView imgItem05;

  @NonNull
  public final ImageView imgSelectedItemIcon;

  @NonNull
  public final LinearLayout layoutItem1;

  @NonNull
  public final LinearLayout layoutItem2;

  @NonNull
  public final LinearLayout layoutItem3;

  @NonNull
  public final LinearLayout layoutItem4;

  @NonNull
  public final LinearLayout layoutItem5;

  @NonNull
  public final LinearLayout layoutItems;

  @NonNull
  public final LinearLayout materialCardConfirm;

  @NonNull
  public final MaterialTextView materialTextView2;

  /**
   * Declared and looked up as a MaterialButton despite its name, so the view under this ID must be
   * a button.
   */
  @NonNull
  public final MaterialButton textViewMore;

  @NonNull
  public final MaterialTextView tvConvenienceFee;

  @NonNull
  public final MaterialTextView tvItem01;

  @NonNull
  public final MaterialTextView tvItem02;

  @NonNull
  public final MaterialTextView tvItem03;

  @NonNull
  public final MaterialTextView tvItem04;

  @NonNull
  public final MaterialTextView tvItem05;

  @NonNull
  public final MaterialTextView tvSelectedItemName;

  /**
   * Stores each argument without checking it. bind guarantees that none is null, so code calling
   * this constructor directly must honour the NonNull annotations itself.
   */
  public WalletCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LordeNixButton buttonPay, @NonNull ImageView imageView,
      @NonNull ImageFilterView imgItem01, @NonNull ImageFilterView imgItem02,
      @NonNull ImageFilterView imgItem03, @NonNull ImageFilterView imgItem04,
      @NonNull ImageFilterView imgItem05, @NonNull ImageView imgSelectedItemIcon,
      @NonNull LinearLayout layoutItem1, @NonNull LinearLayout layoutItem2,
      @NonNull LinearLayout layoutItem3, @NonNull LinearLayout layoutItem4,
      @NonNull LinearLayout layoutItem5, @NonNull LinearLayout layoutItems,
      @NonNull LinearLayout materialCardConfirm, @NonNull MaterialTextView materialTextView2,
      @NonNull MaterialButton textViewMore, @NonNull MaterialTextView tvConvenienceFee,
      @NonNull MaterialTextView tvItem01, @NonNull MaterialTextView tvItem02,
      @NonNull MaterialTextView tvItem03, @NonNull MaterialTextView tvItem04,
      @NonNull MaterialTextView tvItem05, @NonNull MaterialTextView tvSelectedItemName) {
    this.rootLayout = rootLayout;
    this.buttonPay = buttonPay;
    this.imageView = imageView;
    this.imgItem01 = imgItem01;
    this.imgItem02 = imgItem02;
    this.imgItem03 = imgItem03;
    this.imgItem04 = imgItem04;
    this.imgItem05 = imgItem05;
    this.imgSelectedItemIcon = imgSelectedItemIcon;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutItem3 = layoutItem3;
    this.layoutItem4 = layoutItem4;
    this.layoutItem5 = layoutItem5;
    this.layoutItems = layoutItems;
    this.materialCardConfirm = materialCardConfirm;
    this.materialTextView2 = materialTextView2;
    this.textViewMore = textViewMore;
    this.tvConvenienceFee = tvConvenienceFee;
    this.tvItem01 = tvItem01;
    this.tvItem02 = tvItem02;
    this.tvItem03 = tvItem03;
    this.tvItem04 = tvItem04;
    this.tvItem05 = tvItem05;
    this.tvSelectedItemName = tvSelectedItemName;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root's
   * real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes have no container to be
   * resolved against.
   */
  @NonNull
  public static WalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the card's own root rather than the
    // parent. A non-null parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.layout_wallet_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks past the return to the error path below, and a
    // complete pass returns from inside.
    missingId: {
      id = R.id.buttonPay;
      // Each lookup searches below rootView for the given ID and yields null if no such view
      // exists.
      LordeNixButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgItem01;
      ImageFilterView imgItem01 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem01 == null) {
        break missingId;
      }

      id = R.id.imgItem02;
      ImageFilterView imgItem02 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem02 == null) {
        break missingId;
      }

      id = R.id.imgItem03;
      ImageFilterView imgItem03 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem03 == null) {
        break missingId;
      }

      id = R.id.imgItem04;
      ImageFilterView imgItem04 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem04 == null) {
        break missingId;
      }

      id = R.id.imgItem05;
      ImageFilterView imgItem05 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem05 == null) {
        break missingId;
      }

      id = R.id.imgSelectedItemIcon;
      ImageView imgSelectedItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedItemIcon == null) {
        break missingId;
      }

      id = R.id.layoutItem1;
      LinearLayout layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }

      id = R.id.layoutItem2;
      LinearLayout layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }

      id = R.id.layoutItem3;
      LinearLayout layoutItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem3 == null) {
        break missingId;
      }

      id = R.id.layoutItem4;
      LinearLayout layoutItem4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem4 == null) {
        break missingId;
      }

      id = R.id.layoutItem5;
      LinearLayout layoutItem5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem5 == null) {
        break missingId;
      }

      // Container of the five numbered rows, looked up separately from them. Its absence fails the
      // same way as any other.
      id = R.id.layoutItems;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.materialCardConfirm;
      LinearLayout materialCardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (materialCardConfirm == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.textViewMore;
      MaterialButton textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.tvConvenienceFee;
      MaterialTextView tvConvenienceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvConvenienceFee == null) {
        break missingId;
      }

      id = R.id.tvItem01;
      MaterialTextView tvItem01 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem01 == null) {
        break missingId;
      }

      id = R.id.tvItem02;
      MaterialTextView tvItem02 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem02 == null) {
        break missingId;
      }

      id = R.id.tvItem03;
      MaterialTextView tvItem03 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem03 == null) {
        break missingId;
      }

      id = R.id.tvItem04;
      MaterialTextView tvItem04 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem04 == null) {
        break missingId;
      }

      id = R.id.tvItem05;
      MaterialTextView tvItem05 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem05 == null) {
        break missingId;
      }

      id = R.id.tvSelectedItemName;
      MaterialTextView tvSelectedItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedItemName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast requires rootView to be a
      // ConstraintLayout, so any other root type throws here even though every child was found.
      return new WalletCardBinding((ConstraintLayout) rootView, buttonPay, imageView, imgItem01,
          imgItem02, imgItem03, imgItem04, imgItem05, imgSelectedItemIcon, layoutItem1, layoutItem2,
          layoutItem3, layoutItem4, layoutItem5, layoutItems, materialCardConfirm,
          materialTextView2, textViewMore, tvConvenienceFee, tvItem01, tvItem02, tvItem03,
          tvItem04, tvItem05, tvSelectedItemName);
    }
    // Example: if the third numbered image is absent, the lookups from buttonPay through imgItem02
    // succeed and id stays at R.id.imgItem03. getResourceName then yields that ID's full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind abnormally instead of returning a partial binding. No WalletCardBinding is ever
    // created with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
