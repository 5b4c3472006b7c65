/*
 * Collects the views of the layout_card_bottom_sheet layout into one object, with a typed,
 * non-null field for each. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a root built elsewhere. bind looks up each required child by id in field order
 * and stops at the first one it cannot find, throwing with that view's resource name. The
 * constructor therefore runs only once all 28 lookups have succeeded. After construction the
 * object only hands out the views it was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;
import net.lordenix.payments.ui.widgets.LordeNixButton;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot; every other view is
 * read from the public final fields.
 */
public final class CardBottomSheetBinding implements ViewBinding {
  /**
   * The same object that bind received and cast, so the layout's top-level element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button buttonCloseCvvInfo;

  /**
   * Declared with its own button type, so the view found under this id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LordeNixButton buttonPay;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout containerSaveCard;

  @NonNull
  public final ImageView imgCardLogo;

  @NonNull
  public final ImageView imgClearCard;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCvvInfo;

  @NonNull
  public final ImageView imgCvvInfoButton;

  @NonNull
  public final ImageView imgScanCard;

  @NonNull
  public final ConstraintLayout layoutCvvInfoContainer;

  @NonNull
  public final ConstraintLayout layoutImgClose;

  @NonNull
  public final ConstraintLayout layoutMainContentContainer;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialTextView materialTextView178;

  @NonNull
  public final ScrollView scrollView3;

  /**
   * The four text fields and the four TextInputLayout fields are separate lookups, so the layout
   * must keep all eight ids or bind throws.
   */
  @NonNull
  public final TextInputEditText textInputCVV;

  @NonNull
  public final TextInputEditText textInputCardNo;

  @NonNull
  public final TextInputEditText textInputExpiryDate;

  @NonNull
  public final TextInputLayout textInputLayoutCVV;

  @NonNull
  public final TextInputLayout textInputLayoutCardNo;

  @NonNull
  public final TextInputLayout textInputLayoutExpiryDate;

  @NonNull
  public final TextInputLayout textInputLayoutNameOnCard;

  @NonNull
  public final TextInputEditText textInputNameOnCard;

  @NonNull
  public final MaterialTextView tvCVVTitle;

  @NonNull
  public final MaterialTextView tvConvenienceFree;

  @NonNull
  public final MaterialTextView tvKnowMore;

  @NonNull
  public final MaterialTextView tvTitle;

  public CardBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button buttonCloseCvvInfo, @NonNull LordeNixButton buttonPay,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout containerSaveCard,
      @NonNull ImageView imgCardLogo, @NonNull ImageView imgClearCard, @NonNull ImageView imgClose,
      @NonNull ImageView imgCvvInfo, @NonNull ImageView imgCvvInfoButton,
      @NonNull ImageView imgScanCard, @NonNull ConstraintLayout layoutCvvInfoContainer,
      @NonNull ConstraintLayout layoutImgClose, @NonNull ConstraintLayout layoutMainContentContainer,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialTextView materialTextView178,
      @NonNull ScrollView scrollView3, @NonNull TextInputEditText textInputCVV,
      @NonNull TextInputEditText textInputCardNo, @NonNull TextInputEditText textInputExpiryDate,
      @NonNull TextInputLayout textInputLayoutCVV, @NonNull TextInputLayout textInputLayoutCardNo,
      @NonNull TextInputLayout textInputLayoutExpiryDate,
      @NonNull TextInputLayout textInputLayoutNameOnCard,
      @NonNull TextInputEditText textInputNameOnCard, @NonNull MaterialTextView tvCVVTitle,
      @NonNull MaterialTextView tvConvenienceFree, @NonNull MaterialTextView tvKnowMore,
      @NonNull MaterialTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.buttonCloseCvvInfo = buttonCloseCvvInfo;
    this.buttonPay = buttonPay;
    this.checkBox = checkBox;
    this.containerSaveCard = containerSaveCard;
    this.imgCardLogo = imgCardLogo;
    this.imgClearCard = imgClearCard;
    this.imgClose = imgClose;
    this.imgCvvInfo = imgCvvInfo;
    this.imgCvvInfoButton = imgCvvInfoButton;
    this.imgScanCard = imgScanCard;
    this.layoutCvvInfoContainer = layoutCvvInfoContainer;
    this.layoutImgClose = layoutImgClose;
    this.layoutMainContentContainer = layoutMainContentContainer;
    this.materialCardView = materialCardView;
    this.materialTextView178 = materialTextView178;
    this.scrollView3 = scrollView3;
    this.textInputCVV = textInputCVV;
    this.textInputCardNo = textInputCardNo;
    this.textInputExpiryDate = textInputExpiryDate;
    this.textInputLayoutCVV = textInputLayoutCVV;
    this.textInputLayoutCardNo = textInputLayoutCardNo;
    this.textInputLayoutExpiryDate = textInputLayoutExpiryDate;
    this.textInputLayoutNameOnCard = textInputLayoutNameOnCard;
    this.textInputNameOnCard = textInputNameOnCard;
    this.tvCVVTitle = tvCVVTitle;
    this.tvConvenienceFree = tvConvenienceFree;
    this.tvKnowMore = tvKnowMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRootLayout, typed as View to meet the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's top element are not turned into
   * layout params; the container the caller later adds the view to supplies default params
   * instead.
   */
  @NonNull
  public static CardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves twice: the inflater uses it to build layout params for the root, and only when
   * attachToParent is true it receives the view through addView, which needs a non-null parent.
   */
  @NonNull
  public static CardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true, LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_card_bottom_sheet, parent, false);
    // Adding after inflation attaches the view just as inflating with true would, while root still
    // points at the new view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold every required id below it and be a ConstraintLayout; the cast that checks
   * the type runs only after all lookups.
   */
  @NonNull
  public static CardBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so falling through
    // to the return means every lookup succeeded.
    missingId: {
      id = R.id.buttonCloseCvvInfo;
      // findChildViewById searches the views under rootView, and its result is cast to the
      // declared type. A view with the right id but the wrong class therefore throws
      // ClassCastException here rather than being reported as missing.
      Button buttonCloseCvvInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseCvvInfo == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      LordeNixButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.containerSaveCard;
      ConstraintLayout containerSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (containerSaveCard == null) {
        break missingId;
      }

      id = R.id.imgCardLogo;
      ImageView imgCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCardLogo == null) {
        break missingId;
      }

      id = R.id.imgClearCard;
      ImageView imgClearCard = ViewBindings.findChildViewById(rootView, id);
      if (imgClearCard == null) {
        break missingId;
      }

      // Example: if the layout lacks imgClose, the six lookups before this one succeed and id
      // still holds R.id.imgClose when the block is left, so the exception names imgClose; the 21
      // views after it are never checked.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCvvInfo;
      ImageView imgCvvInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCvvInfo == null) {
        break missingId;
      }

      id = R.id.imgCvvInfoButton;
      ImageView imgCvvInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCvvInfoButton == null) {
        break missingId;
      }

      id = R.id.imgScanCard;
      ImageView imgScanCard = ViewBindings.findChildViewById(rootView, id);
      if (imgScanCard == null) {
        break missingId;
      }

      id = R.id.layoutCvvInfoContainer;
      ConstraintLayout layoutCvvInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCvvInfoContainer == null) {
        break missingId;
      }

      id = R.id.layoutImgClose;
      ConstraintLayout layoutImgClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgClose == null) {
        break missingId;
      }

      id = R.id.layoutMainContentContainer;
      ConstraintLayout layoutMainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContentContainer == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialTextView178;
      MaterialTextView materialTextView178 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView178 == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.textInputCVV;
      TextInputEditText textInputCVV = ViewBindings.findChildViewById(rootView, id);
      if (textInputCVV == null) {
        break missingId;
      }

      id = R.id.textInputCardNo;
      TextInputEditText textInputCardNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputCardNo == null) {
        break missingId;
      }

      id = R.id.textInputExpiryDate;
      TextInputEditText textInputExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputExpiryDate == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCVV;
      TextInputLayout textInputLayoutCVV = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCVV == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCardNo;
      TextInputLayout textInputLayoutCardNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCardNo == null) {
        break missingId;
      }

      id = R.id.textInputLayoutExpiryDate;
      TextInputLayout textInputLayoutExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutExpiryDate == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNameOnCard;
      TextInputLayout textInputLayoutNameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNameOnCard == null) {
        break missingId;
      }

      id = R.id.textInputNameOnCard;
      TextInputEditText textInputNameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (textInputNameOnCard == null) {
        break missingId;
      }

      id = R.id.tvCVVTitle;
      MaterialTextView tvCVVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCVVTitle == null) {
        break missingId;
      }

      id = R.id.tvConvenienceFree;
      MaterialTextView tvConvenienceFree = ViewBindings.findChildViewById(rootView, id);
      if (tvConvenienceFree == null) {
        break missingId;
      }

      id = R.id.tvKnowMore;
      MaterialTextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all 28 children were found.
      return new CardBottomSheetBinding((ConstraintLayout) rootView, buttonCloseCvvInfo, buttonPay,
          checkBox, containerSaveCard, imgCardLogo, imgClearCard, imgClose, imgCvvInfo,
          imgCvvInfoButton, imgScanCard, layoutCvvInfoContainer, layoutImgClose,
          layoutMainContentContainer, materialCardView, materialTextView178, scrollView3,
          textInputCVV, textInputCardNo, textInputExpiryDate, textInputLayoutCVV,
          textInputLayoutCardNo, textInputLayoutExpiryDate, textInputLayoutNameOnCard,
          textInputNameOnCard, tvCVVTitle, tvConvenienceFree, tvKnowMore, tvTitle);
    }
    // getResourceName turns the integer id into its full name, package:id/entry, so for the
    // example above the message ends in id/imgClose.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: it either returns one with every field set or
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
