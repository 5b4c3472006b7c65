/*
 * Binds the placeholder layout R.layout.layout_saved_option_card_shimmer to typed fields. These
 * are its root ConstraintLayout, a ShimmerFrameLayout from the Shimmer library, three containers
 * named for saved credit card, debit card and UPI rows, and several image and text views. inflate
 * builds the tree and hands its root to bind. bind looks up thirteen children by id in one fixed
 * order inside nested checks and returns a binding only if every one of them is present. The first
 * missing child stops the lookups and causes a NullPointerException carrying that child's resource
 * name.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

/**
 * View binding for the shimmer placeholder of the saved option cards
 * (credit card, debit card and UPI).
 */
public final class SavedCardShimmerBinding implements ViewBinding {
    /**
     * Returned by getRoot(). bind obtains it by casting the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Several fields keep layout ids with numeric suffixes. Nothing here gives them a role beyond
     * being required by bind.
     */
    @NonNull
    public final ConstraintLayout constraintLayout5;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView33;

    @NonNull
    public final ImageView imageView55;

    @NonNull
    public final ConstraintLayout layoutSavedCreditCard;

    @NonNull
    public final ConstraintLayout layoutSavedDebitCard;

    @NonNull
    public final ConstraintLayout layoutSavedUpi;

    @NonNull
    public final MaterialTextView materialTextView10;

    @NonNull
    public final MaterialTextView materialTextView2;

    @NonNull
    public final MaterialTextView materialTextView55;

    /**
     * The binding only stores this reference and never calls it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final MaterialTextView tvCustomerName;

    /**
     * The argument order in bind must match this list. There are five ConstraintLayouts (the root
     * included), four ImageViews and four MaterialTextViews, so exchanging two parameters of the
     * same type compiles silently and binds the wrong view.
     */
    public SavedCardShimmerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView33,
            @NonNull ImageView imageView55, @NonNull ConstraintLayout layoutSavedCreditCard,
            @NonNull ConstraintLayout layoutSavedDebitCard,
            @NonNull ConstraintLayout layoutSavedUpi,
            @NonNull MaterialTextView materialTextView10,
            @NonNull MaterialTextView materialTextView2,
            @NonNull MaterialTextView materialTextView55,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull MaterialTextView tvCustomerName) {
        this.rootView = rootView;
        this.constraintLayout5 = constraintLayout5;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView33 = imageView33;
        this.imageView55 = imageView55;
        this.layoutSavedCreditCard = layoutSavedCreditCard;
        this.layoutSavedDebitCard = layoutSavedDebitCard;
        this.layoutSavedUpi = layoutSavedUpi;
        this.materialTextView10 = materialTextView10;
        this.materialTextView2 = materialTextView2;
        this.materialTextView55 = materialTextView55;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tvCustomerName = tvCustomerName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedCardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root instead of the parent, while
        // still taking layout params from a non-null parent.
        View root = inflater.inflate(R.layout.layout_saved_option_card_shimmer, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedCardShimmerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and left at the failing one for the message below. For
        // example, if layoutSavedUpi is missing, the first seven lookups succeed and the exception
        // names layoutSavedUpi.
        int id;
        id = R.id.constraintLayout5;
        // The generic lookup casts its result at this assignment, so a view of the wrong class
        // under this id throws ClassCastException rather than failing the null check.
        ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout5 != null) {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.imageView2;
                ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = R.id.imageView33;
                    ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
                    if (imageView33 != null) {
                        id = R.id.imageView55;
                        ImageView imageView55 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView55 != null) {
                            id = R.id.layoutSavedCreditCard;
                            ConstraintLayout layoutSavedCreditCard = ViewBindings.findChildViewById(rootView, id);
                            if (layoutSavedCreditCard != null) {
                                id = R.id.layoutSavedDebitCard;
                                ConstraintLayout layoutSavedDebitCard = ViewBindings.findChildViewById(rootView, id);
                                if (layoutSavedDebitCard != null) {
                                    id = R.id.layoutSavedUpi;
                                    ConstraintLayout layoutSavedUpi = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutSavedUpi != null) {
                                        id = R.id.materialTextView10;
                                        MaterialTextView materialTextView10 = ViewBindings.findChildViewById(rootView, id);
                                        if (materialTextView10 != null) {
                                            id = R.id.materialTextView2;
                                            MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
                                            if (materialTextView2 != null) {
                                                id = R.id.materialTextView55;
                                                MaterialTextView materialTextView55 = ViewBindings.findChildViewById(rootView, id);
                                                if (materialTextView55 != null) {
                                                    id = R.id.shimmerFrameLayout;
                                                    ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (shimmerFrameLayout != null) {
                                                        id = R.id.tvCustomerName;
                                                        MaterialTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCustomerName != null) {
                                                            // Reached only after all thirteen lookups succeed.
                                                            // The root cast throws ClassCastException if the
                                                            // bound view is not a ConstraintLayout.
                                                            return new SavedCardShimmerBinding((ConstraintLayout) rootView,
                                                                    constraintLayout5, imageView, imageView2, imageView33, imageView55,
                                                                    layoutSavedCreditCard, layoutSavedDebitCard, layoutSavedUpi,
                                                                    materialTextView10, materialTextView2, materialTextView55,
                                                                    shimmerFrameLayout, tvCustomerName);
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
        // Only reached through a null lookup, with id still set to the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
