/*
 * Binds the layout R.layout.layout_net_banking_card to typed fields. These are a LordeNixButton,
 * two ImageViews, five ImageFilterViews, five ConstraintLayout and seven LinearLayout containers,
 * a MaterialButton and eight MaterialTextViews. The inflate methods build the tree and pass it to
 * bind, which looks up 29 IDs below the root and hands them to the constructor.
 * FragmentHomeBinding also calls bind directly on its included layoutNetBankingCard view, so the
 * checks here run as part of binding the home screen. There are no included layouts here, so every
 * field is a plain view and no other binding class is involved.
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
 * View binding type for {@code R.layout.layout_net_banking_card}.
 *
 * <p>Bind via {@link #inflate(LayoutInflater)} or {@link #bind(View)}; every view is looked up
 * by its XML ID during binding, and a missing one makes {@code bind(View)} throw a
 * {@link NullPointerException} naming its ID.</p>
 */
public final class NetBankingCardBinding implements ViewBinding {
  /**
   * bind casts the view it receives to fill this field; it is not looked up by ID, so the top
   * element of this layout must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * LordeNixButton is a widget class from this app. The lookup assignment casts the found view to
   * it, so the XML element with ID buttonBankPay must be that class or a subclass.
   */
  @NonNull
  public final LordeNixButton buttonBankPay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBankIcon;

  /**
   * imgBankItem01 to imgBankItem05 are ImageFilterView from the ConstraintLayout utils package,
   * not plain ImageView, so the XML must use that class for these five IDs.
   */
  @NonNull
  public final ImageFilterView imgBankItem01;

  @NonNull
  public final ImageFilterView imgBankItem02;

  @NonNull
  public final ImageFilterView imgBankItem03;

  @NonNull
  public final ImageFilterView imgBankItem04;

  @NonNull
  public final ImageFilterView imgBankItem05;

  /**
   * layoutBankItem01 to layoutBankItem05 (zero-padded, ConstraintLayout) and layoutBankItem1 to
   * layoutBankItem5 (unpadded, LinearLayout) are ten separate IDs. Because their types differ,
   * using one set in place of the other does not compile.
   */
  @NonNull
  public final ConstraintLayout layoutBankItem01;

  @NonNull
  public final ConstraintLayout layoutBankItem02;

  @NonNull
  public final ConstraintLayout layoutBankItem03;

  @NonNull
  public final ConstraintLayout layoutBankItem04;

  @NonNull
  public final ConstraintLayout layoutBankItem05;

  @NonNull
  public final LinearLayout layoutBankItem1;

  @NonNull
  public final LinearLayout layoutBankItem2;

  @NonNull
  public final LinearLayout layoutBankItem3;

  @NonNull
  public final LinearLayout layoutBankItem4;

  @NonNull
  public final LinearLayout layoutBankItem5;

  /**
   * layoutBankItems is a separate ID from the ten numbered item containers.
   */
  @NonNull
  public final LinearLayout layoutBankItems;

  /**
   * This field is typed LinearLayout, so only LinearLayout and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout materialCardBankConfirm;

  /**
   * FragmentHomeBinding looks up the same ID. Here the search starts at this card's root, so it
   * can only find a view inside the card.
   */
  @NonNull
  public final MaterialTextView materialTextView2;

  /**
   * This field is typed MaterialButton, not a text view, so button methods are available on it
   * directly.
   */
  @NonNull
  public final MaterialButton textViewMoreBank;

  @NonNull
  public final MaterialTextView tvBankConvenienceFee;

  @NonNull
  public final MaterialTextView tvBankItem01;

  @NonNull
  public final MaterialTextView tvBankItem02;

  @NonNull
  public final MaterialTextView tvBankItem03;

  @NonNull
  public final MaterialTextView tvBankItem04;

  @NonNull
  public final MaterialTextView tvBankItem05;

  @NonNull
  public final MaterialTextView tvBankName;

  /**
   * Stores 30 references as given, with no checks. Seven LinearLayout parameters and, after the
   * MaterialButton, seven MaterialTextView parameters sit in unbroken runs, so a swap inside
   * either run still compiles; any caller other than bind must keep this order.
   */
  public NetBankingCardBinding(@NonNull ConstraintLayout root, @NonNull LordeNixButton buttonBankPay,
      @NonNull ImageView imageView, @NonNull ImageView imgBankIcon, @NonNull ImageFilterView imgBankItem01,
      @NonNull ImageFilterView imgBankItem02, @NonNull ImageFilterView imgBankItem03,
      @NonNull ImageFilterView imgBankItem04, @NonNull ImageFilterView imgBankItem05,
      @NonNull ConstraintLayout layoutBankItem01, @NonNull ConstraintLayout layoutBankItem02,
      @NonNull ConstraintLayout layoutBankItem03, @NonNull ConstraintLayout layoutBankItem04,
      @NonNull ConstraintLayout layoutBankItem05, @NonNull LinearLayout layoutBankItem1,
      @NonNull LinearLayout layoutBankItem2, @NonNull LinearLayout layoutBankItem3,
      @NonNull LinearLayout layoutBankItem4, @NonNull LinearLayout layoutBankItem5,
      @NonNull LinearLayout layoutBankItems, @NonNull LinearLayout materialCardBankConfirm,
      @NonNull MaterialTextView materialTextView2, @NonNull MaterialButton textViewMoreBank,
      @NonNull MaterialTextView tvBankConvenienceFee, @NonNull MaterialTextView tvBankItem01,
      @NonNull MaterialTextView tvBankItem02, @NonNull MaterialTextView tvBankItem03,
      @NonNull MaterialTextView tvBankItem04, @NonNull MaterialTextView tvBankItem05,
      @NonNull MaterialTextView tvBankName) {
    this.root = root;
    this.buttonBankPay = buttonBankPay;
    this.imageView = imageView;
    this.imgBankIcon = imgBankIcon;
    this.imgBankItem01 = imgBankItem01;
    this.imgBankItem02 = imgBankItem02;
    this.imgBankItem03 = imgBankItem03;
    this.imgBankItem04 = imgBankItem04;
    this.imgBankItem05 = imgBankItem05;
    this.layoutBankItem01 = layoutBankItem01;
    this.layoutBankItem02 = layoutBankItem02;
    this.layoutBankItem03 = layoutBankItem03;
    this.layoutBankItem04 = layoutBankItem04;
    this.layoutBankItem05 = layoutBankItem05;
    this.layoutBankItem1 = layoutBankItem1;
    this.layoutBankItem2 = layoutBankItem2;
    this.layoutBankItem3 = layoutBankItem3;
    this.layoutBankItem4 = layoutBankItem4;
    this.layoutBankItem5 = layoutBankItem5;
    this.layoutBankItems = layoutBankItems;
    this.materialCardBankConfirm = materialCardBankConfirm;
    this.materialTextView2 = materialTextView2;
    this.textViewMoreBank = textViewMoreBank;
    this.tvBankConvenienceFee = tvBankConvenienceFee;
    this.tvBankItem01 = tvBankItem01;
    this.tvBankItem02 = tvBankItem02;
    this.tvBankItem03 = tvBankItem03;
    this.tvBankItem04 = tvBankItem04;
    this.tvBankItem05 = tvBankItem05;
    this.tvBankName = tvBankName;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout, so ConstraintLayout methods
   * need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * Meets the ViewBinding contract by delegating, so both accessors always return the same object.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Inflates with no parent, so the root has no container LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static NetBankingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflater.inflate lets a non-null parent supply layout params without
   * attaching the view. The view is added by hand only when attachToParent is true, and bind runs
   * afterwards. If attachToParent is true, parent must not be null, or parent.addView throws.
   */
  @NonNull
  public static NetBankingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_net_banking_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every ID below rootView in a fixed order, storing each in id first so the throw can
   * name it. Example: if tvBankName is missing, all 28 earlier lookups succeed and id holds
   * R.id.tvBankName at the break. When bind was called from FragmentHomeBinding, that exception
   * leaves FragmentHomeBinding.bind before it checks layoutNetBankingCardShimmer.
   */
  @NonNull
  public static NetBankingCardBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and falls through to the throw, so a successful run never
    // reaches it.
    missingId: {
      id = R.id.buttonBankPay;
      // findChildViewById is generic, so a view found under this ID but of another class throws
      // ClassCastException here rather than being stored.
      LordeNixButton buttonBankPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonBankPay == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgBankIcon;
      ImageView imgBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBankIcon == null) {
        break missingId;
      }

      id = R.id.imgBankItem01;
      ImageFilterView imgBankItem01 = ViewBindings.findChildViewById(rootView, id);
      if (imgBankItem01 == null) {
        break missingId;
      }

      id = R.id.imgBankItem02;
      ImageFilterView imgBankItem02 = ViewBindings.findChildViewById(rootView, id);
      if (imgBankItem02 == null) {
        break missingId;
      }

      id = R.id.imgBankItem03;
      ImageFilterView imgBankItem03 = ViewBindings.findChildViewById(rootView, id);
      if (imgBankItem03 == null) {
        break missingId;
      }

      id = R.id.imgBankItem04;
      ImageFilterView imgBankItem04 = ViewBindings.findChildViewById(rootView, id);
      if (imgBankItem04 == null) {
        break missingId;
      }

      id = R.id.imgBankItem05;
      ImageFilterView imgBankItem05 = ViewBindings.findChildViewById(rootView, id);
      if (imgBankItem05 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem01;
      ConstraintLayout layoutBankItem01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem01 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem02;
      ConstraintLayout layoutBankItem02 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem02 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem03;
      ConstraintLayout layoutBankItem03 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem03 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem04;
      ConstraintLayout layoutBankItem04 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem04 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem05;
      ConstraintLayout layoutBankItem05 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem05 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem1;
      LinearLayout layoutBankItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem1 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem2;
      LinearLayout layoutBankItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem2 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem3;
      LinearLayout layoutBankItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem3 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem4;
      LinearLayout layoutBankItem4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem4 == null) {
        break missingId;
      }

      id = R.id.layoutBankItem5;
      LinearLayout layoutBankItem5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItem5 == null) {
        break missingId;
      }

      id = R.id.layoutBankItems;
      LinearLayout layoutBankItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankItems == null) {
        break missingId;
      }

      id = R.id.materialCardBankConfirm;
      LinearLayout materialCardBankConfirm = ViewBindings.findChildViewById(rootView, id);
      if (materialCardBankConfirm == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.textViewMoreBank;
      MaterialButton textViewMoreBank = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreBank == null) {
        break missingId;
      }

      id = R.id.tvBankConvenienceFee;
      MaterialTextView tvBankConvenienceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBankConvenienceFee == null) {
        break missingId;
      }

      id = R.id.tvBankItem01;
      MaterialTextView tvBankItem01 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankItem01 == null) {
        break missingId;
      }

      id = R.id.tvBankItem02;
      MaterialTextView tvBankItem02 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankItem02 == null) {
        break missingId;
      }

      id = R.id.tvBankItem03;
      MaterialTextView tvBankItem03 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankItem03 == null) {
        break missingId;
      }

      id = R.id.tvBankItem04;
      MaterialTextView tvBankItem04 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankItem04 == null) {
        break missingId;
      }

      id = R.id.tvBankItem05;
      MaterialTextView tvBankItem05 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankItem05 == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      MaterialTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The lookups pass straight to the constructor in its parameter order. rootView is cast
      // without a check, so a root that is not a ConstraintLayout throws ClassCastException only
      // now, after all 29 lookups have succeeded.
      return new NetBankingCardBinding((ConstraintLayout) rootView, buttonBankPay, imageView,
          imgBankIcon, imgBankItem01, imgBankItem02, imgBankItem03, imgBankItem04, imgBankItem05,
          layoutBankItem01, layoutBankItem02, layoutBankItem03, layoutBankItem04, layoutBankItem05,
          layoutBankItem1, layoutBankItem2, layoutBankItem3, layoutBankItem4, layoutBankItem5,
          layoutBankItems, materialCardBankConfirm, materialTextView2, textViewMoreBank,
          tvBankConvenienceFee, tvBankItem01, tvBankItem02, tvBankItem03, tvBankItem04,
          tvBankItem05, tvBankName);
    }
    // This line is reached only through a break, with id holding the failed ID. getResourceName
    // turns that integer into package:type/entry text, so the message names the view instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
