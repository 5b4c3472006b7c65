/*
 * Binds the saved card item layout, R.layout.layout_saved_card_item, to its root ConstraintLayout
 * and twenty-six typed child fields. Those children include the pay button, the card container,
 * the CVV input with its label and error text, and the add-new-card row. inflate builds the tree
 * and passes its root to bind. bind resolves every child by id in one fixed order and constructs
 * the binding only when all of them exist; otherwise it throws a NullPointerException naming the
 * first missing id. The constructor only stores what it receives, so bind is the place where the
 * presence of each view is enforced.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;
import net.lordenix.payments.ui.widgets.LordeNixButton;

/**
 * View binding for the saved card item layout.
 */
public final class SavedCardItemBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to ConstraintLayout, and it is what
     * getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind looks this up under R.id.buttonPay and assigns it to the app's LordeNixButton type, so
     * the layout must declare that class or the assignment in bind fails.
     */
    @NonNull
    public final LordeNixButton buttonPay;

    @NonNull
    public final MaterialCardView cardContainer;

    /**
     * Like every other field here, the numbered ImageView fields are required: bind throws if any
     * of them is absent.
     */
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
    public final ImageView imageView9;

    /** Icon of the "add new card" row. */
    @NonNull
    public final ImageView imgAddNewCard;

    /** Bank logo. */
    @NonNull
    public final ImageView imgBankLogo;

    /** Card icon. */
    @NonNull
    public final ImageView imgCard;

    /** CVV info button. */
    @NonNull
    public final ImageView imgCvvInfoButton;

    /** "Add new card" row container. */
    @NonNull
    public final ConstraintLayout layoutAddNewCard;

    /** Main content container of the saved card item. */
    @NonNull
    public final ConstraintLayout layoutMainContentContainer;

    /** Selection indicator of the card. */
    @NonNull
    public final ImageView rbSelect;

    /** CVV input field. */
    @NonNull
    public final TextInputEditText textInputCVV;

    /** CVV input layout container. */
    @NonNull
    public final TextInputLayout textInputLayoutCVV;

    /** "Add new card" text label. */
    @NonNull
    public final MaterialTextView tvAddNewCard;

    /** Bank name text. */
    @NonNull
    public final MaterialTextView tvCardBank;

    /** Card name text. */
    @NonNull
    public final MaterialTextView tvCardName;

    /** Card number text. */
    @NonNull
    public final MaterialTextView tvCardNo;

    /** Convenience fee label. */
    @NonNull
    public final MaterialTextView tvConvenienceFee;

    /** CVV error message label. */
    @NonNull
    public final MaterialTextView tvCvvError;

    /** CVV label text. */
    @NonNull
    public final MaterialTextView tvCvvLabel;

    /** Bottom margin view. */
    @NonNull
    public final View viewBottomMargin;

    /** Divider line. */
    @NonNull
    public final View viewLine;

    /**
     * The parameter order must match the argument list in bind exactly. Many parameters share a
     * type (eleven ImageViews, seven MaterialTextViews, three ConstraintLayouts including the
     * root), so swapping two neighbours still compiles but wires the wrong view into a field.
     */
    public SavedCardItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LordeNixButton buttonPay,
            @NonNull MaterialCardView cardContainer,
            @NonNull ImageView imageView10,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView5,
            @NonNull ImageView imageView7,
            @NonNull ImageView imageView8,
            @NonNull ImageView imageView9,
            @NonNull ImageView imgAddNewCard,
            @NonNull ImageView imgBankLogo,
            @NonNull ImageView imgCard,
            @NonNull ImageView imgCvvInfoButton,
            @NonNull ConstraintLayout layoutAddNewCard,
            @NonNull ConstraintLayout layoutMainContentContainer,
            @NonNull ImageView rbSelect,
            @NonNull TextInputEditText textInputCVV,
            @NonNull TextInputLayout textInputLayoutCVV,
            @NonNull MaterialTextView tvAddNewCard,
            @NonNull MaterialTextView tvCardBank,
            @NonNull MaterialTextView tvCardName,
            @NonNull MaterialTextView tvCardNo,
            @NonNull MaterialTextView tvConvenienceFee,
            @NonNull MaterialTextView tvCvvError,
            @NonNull MaterialTextView tvCvvLabel,
            @NonNull View viewBottomMargin,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.buttonPay = buttonPay;
        this.cardContainer = cardContainer;
        this.imageView10 = imageView10;
        this.imageView3 = imageView3;
        this.imageView5 = imageView5;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imgAddNewCard = imgAddNewCard;
        this.imgBankLogo = imgBankLogo;
        this.imgCard = imgCard;
        this.imgCvvInfoButton = imgCvvInfoButton;
        this.layoutAddNewCard = layoutAddNewCard;
        this.layoutMainContentContainer = layoutMainContentContainer;
        this.rbSelect = rbSelect;
        this.textInputCVV = textInputCVV;
        this.textInputLayoutCVV = textInputLayoutCVV;
        this.tvAddNewCard = tvAddNewCard;
        this.tvCardBank = tvCardBank;
        this.tvCardName = tvCardName;
        this.tvCardNo = tvCardNo;
        this.tvConvenienceFee = tvConvenienceFee;
        this.tvCvvError = tvCvvError;
        this.tvCvvLabel = tvCvvLabel;
        this.viewBottomMargin = viewBottomMargin;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the item root gets no layout params from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedCardItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false means inflate returns the item root itself rather than the parent. Layout
        // params are still taken from a non-null parent.
        View root = inflater.inflate(R.layout.layout_saved_card_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // bind always receives the item root, so getRoot() is the item even after it has been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static SavedCardItemBinding bind(@NonNull View rootView) {
        // id holds whichever lookup ran last, and the exception at the end reports it. For
        // example, if tvCardNo is absent, the first twenty lookups succeed, the twenty-first
        // returns null, and the message carries the resource name of tvCardNo.
        int id;
        id = R.id.buttonPay;
        // findChildViewById is generic, so its result is cast to the declared type at this
        // assignment. A view of another class under this id throws ClassCastException here instead
        // of producing null.
        LordeNixButton buttonPay = ViewBindings.findChildViewById(rootView, id);
        if (buttonPay != null) {
            id = R.id.cardContainer;
            MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer != null) {

            // Each of the following lookups opens one more nested if, twenty-six levels in all,
            // even though the indentation stays flat. Every closing brace after the return ends
            // one of these checks.
            id = R.id.imageView10;
            ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 != null) {
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 != null) {
            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 != null) {
            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 != null) {
            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 != null) {
            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 != null) {
            id = R.id.imgAddNewCard;
            ImageView imgAddNewCard = ViewBindings.findChildViewById(rootView, id);
            if (imgAddNewCard != null) {
            id = R.id.imgBankLogo;
            ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgBankLogo != null) {
            id = R.id.imgCard;
            ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
            if (imgCard != null) {
            id = R.id.imgCvvInfoButton;
            ImageView imgCvvInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (imgCvvInfoButton != null) {
            id = R.id.layoutAddNewCard;
            ConstraintLayout layoutAddNewCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddNewCard != null) {
            id = R.id.layoutMainContentContainer;
            ConstraintLayout layoutMainContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainContentContainer != null) {
            id = R.id.rbSelect;
            ImageView rbSelect = ViewBindings.findChildViewById(rootView, id);
            if (rbSelect != null) {
            id = R.id.textInputCVV;
            // The local variables spell Cvv while the fields spell CVV. The value reaches
            // textInputCVV by its position in the constructor call, not by name.
            TextInputEditText textInputCvv = ViewBindings.findChildViewById(rootView, id);
            if (textInputCvv != null) {
            id = R.id.textInputLayoutCVV;
            TextInputLayout textInputLayoutCvv = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutCvv != null) {
            id = R.id.tvAddNewCard;
            MaterialTextView tvAddNewCard = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNewCard != null) {
            id = R.id.tvCardBank;
            MaterialTextView tvCardBank = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBank != null) {
            id = R.id.tvCardName;
            MaterialTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName != null) {
            id = R.id.tvCardNo;
            MaterialTextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNo != null) {
            id = R.id.tvConvenienceFee;
            MaterialTextView tvConvenienceFee = ViewBindings.findChildViewById(rootView, id);
            if (tvConvenienceFee != null) {
            id = R.id.tvCvvError;
            MaterialTextView tvCvvError = ViewBindings.findChildViewById(rootView, id);
            if (tvCvvError != null) {
            id = R.id.tvCvvLabel;
            MaterialTextView tvCvvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCvvLabel != null) {
            id = R.id.viewBottomMargin;
            View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomMargin != null) {
            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine != null) {
                // Reached only when all twenty-six lookups found a view. The cast of rootView
                // still throws ClassCastException if the root is not a ConstraintLayout.
                return new SavedCardItemBinding(
                    (ConstraintLayout) rootView,
                    buttonPay,
                    cardContainer,
                    imageView10,
                    imageView3,
                    imageView5,
                    imageView7,
                    imageView8,
                    imageView9,
                    imgAddNewCard,
                    imgBankLogo,
                    imgCard,
                    imgCvvInfoButton,
                    layoutAddNewCard,
                    layoutMainContentContainer,
                    rbSelect,
                    textInputCvv,
                    textInputLayoutCvv,
                    tvAddNewCard,
                    tvCardBank,
                    tvCardName,
                    tvCardNo,
                    tvConvenienceFee,
                    tvCvvError,
                    tvCvvLabel,
                    viewBottomMargin,
                    viewLine
                );
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
        }
        }
        // Reached when any lookup returned null. id then holds that lookup's id, and
        // getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
