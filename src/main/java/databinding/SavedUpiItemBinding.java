/*
 * Gives typed access to the views of the layout_saved_upi_item layout through public final fields.
 * Both inflate overloads create the hierarchy and pass its root to bind. bind performs seventeen
 * child lookups in a fixed order and either returns a fully populated binding or throws on the
 * first absent ID. Because the fields are final, a binding stays tied to the hierarchy it was
 * built from.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;
import net.lordenix.payments.ui.widgets.LordeNixButton;

public final class SavedUpiItemBinding implements ViewBinding {
  /**
   * bind obtains the root by casting. A root that is not a ConstraintLayout therefore fails with
   * ClassCastException, but only after all seventeen lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LordeNixButton buttonPay;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgAddNewUpi;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ConstraintLayout layoutAddNewUpi;

  @NonNull
  public final ConstraintLayout layoutMainContentContainer;

  @NonNull
  public final ImageView rbSelect;

  @NonNull
  public final MaterialTextView tvAddNewUPI;

  @NonNull
  public final MaterialTextView tvConvenienceFee;

  @NonNull
  public final MaterialTextView tvUpiId;

  @NonNull
  public final MaterialCardView upiContainer;

  @NonNull
  public final View viewBottomMargin;

  @NonNull
  public final View viewLine;

  public SavedUpiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LordeNixButton buttonPay, @NonNull ImageView imageView10,
      @NonNull ImageView imageView3, @NonNull ImageView imageView5, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imgAddNewUpi, @NonNull ImageView imgCard,
      @NonNull ConstraintLayout layoutAddNewUpi,
      @NonNull ConstraintLayout layoutMainContentContainer, @NonNull ImageView rbSelect,
      @NonNull MaterialTextView tvAddNewUPI, @NonNull MaterialTextView tvConvenienceFee,
      @NonNull MaterialTextView tvUpiId, @NonNull MaterialCardView upiContainer,
      @NonNull View viewBottomMargin, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.imageView10 = imageView10;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imgAddNewUpi = imgAddNewUpi;
    this.imgCard = imgCard;
    this.layoutAddNewUpi = layoutAddNewUpi;
    this.layoutMainContentContainer = layoutMainContentContainer;
    this.rbSelect = rbSelect;
    this.tvAddNewUPI = tvAddNewUPI;
    this.tvConvenienceFee = tvConvenienceFee;
    this.tvUpiId = tvUpiId;
    this.upiContainer = upiContainer;
    this.viewBottomMargin = viewBottomMargin;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedUpiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not resolved against
    // any container, and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedUpiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent contributes layout parameters
    // without receiving the view, and the addView below attaches it only when asked, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_saved_upi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedUpiItemBinding bind(@NonNull View rootView) {
    // Each lookup first writes its ID into id, and a null result jumps past the return to the
    // throw. Lookups run in the order written, so only the first missing ID is reported. If both
    // imageView7 and viewLine were absent, the message would name imageView7, and viewLine would
    // never be searched.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants rather than the root itself, so an ID
      // carried only by the root view would not be found here.
      id = R.id.buttonPay;
      LordeNixButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgAddNewUpi;
      ImageView imgAddNewUpi = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNewUpi == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.layoutAddNewUpi;
      ConstraintLayout layoutAddNewUpi = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewUpi == null) {
        break missingId;
      }

      id = R.id.layoutMainContentContainer;
      ConstraintLayout layoutMainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContentContainer == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      ImageView rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvAddNewUPI;
      MaterialTextView tvAddNewUPI = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewUPI == null) {
        break missingId;
      }

      id = R.id.tvConvenienceFee;
      MaterialTextView tvConvenienceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvConvenienceFee == null) {
        break missingId;
      }

      id = R.id.tvUpiId;
      MaterialTextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      id = R.id.upiContainer;
      MaterialCardView upiContainer = ViewBindings.findChildViewById(rootView, id);
      if (upiContainer == null) {
        break missingId;
      }

      id = R.id.viewBottomMargin;
      View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMargin == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new SavedUpiItemBinding((ConstraintLayout) rootView, buttonPay, imageView10,
          imageView3, imageView5, imageView7, imageView8, imgAddNewUpi, imgCard, layoutAddNewUpi,
          layoutMainContentContainer, rbSelect, tvAddNewUPI, tvConvenienceFee, tvUpiId, upiContainer,
          viewBottomMargin, viewLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. Callers of bind receive a NullPointerException, not a null binding, for any absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
