/*
 * Collects the views of the fragment_receipt layout into one binding, mixing direct view
 * references with three nested bindings. bind looks up each child by id in field order. For three
 * of them the found view is handed to another binding class's bind, so those fields hold bindings,
 * not views. The first id that cannot be found ends the lookups and is reported by resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.lordenix.payments.R;

/**
 * The type Receipt binding.
 */
public final class ReceiptBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton buttonShare;

    @NonNull
    public final ImageView imgBack;

    /**
     * Built from the view with id include2; the field name, type and id all differ, so trace it by
     * include2.
     */
    @NonNull
    public final FooterBinding receiptHeader;

    /**
     * Built from the view with id layoutFailureReceipt. bind requires this part and the success
     * part below to be present, so the layout carries both at once.
     */
    @NonNull
    public final ReceiptFailureBinding failureReceipt;

    @NonNull
    public final ConstraintLayout layoutReceiptContainer;

    /**
     * Built from the view with id layoutSuccessReceipt.
     */
    @NonNull
    public final ReceiptSuccessBinding successReceipt;

    @NonNull
    public final ScrollView scrollView2;

    /**
     * Stores the references without checks; on the bind path the three nested bindings arrive
     * already bound, so the constructor only keeps them.
     */
    public ReceiptBinding(@NonNull ConstraintLayout rootLayout,
                          @NonNull MaterialButton buttonShare, @NonNull ImageView imgBack,
                          @NonNull FooterBinding receiptHeader,
                          @NonNull ReceiptFailureBinding failureReceipt,
                          @NonNull ConstraintLayout layoutReceiptContainer,
                          @NonNull ReceiptSuccessBinding successReceipt,
                          @NonNull ScrollView scrollView2) {
        this.rootLayout = rootLayout;
        this.buttonShare = buttonShare;
        this.imgBack = imgBack;
        this.receiptHeader = receiptHeader;
        this.failureReceipt = failureReceipt;
        this.layoutReceiptContainer = layoutReceiptContainer;
        this.successReceipt = successReceipt;
        this.scrollView2 = scrollView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Gets root layout.
     *
     * @return the root layout
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Inflate receipt binding.
     *
     * @param inflater the inflater
     * @return the receipt binding
     */
    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate receipt binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the receipt binding
     */
    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // false keeps the returned view as the inflated root rather than parent; attaching happens
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind receipt binding.
     *
     * @param rootView the root view
     * @return the receipt binding
     */
    @NonNull
    public static ReceiptBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name.
        int id;
        // A failed lookup leaves this labeled block with id naming the missing view and falls
        // through to the throw.
        missingId: {
            id = R.id.buttonShare;
            MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // The nested bind runs at once, before the later lookups, so anything it throws
            // propagates from here and the views after include2 are never looked up.
            id = R.id.include2;
            View receiptHeader = ViewBindings.findChildViewById(rootView, id);
            if (receiptHeader == null) {
                break missingId;
            }
            // binding2 is the local that ends up in receiptHeader.
            FooterBinding binding2 = FooterBinding.bind(receiptHeader);

            id = R.id.layoutFailureReceipt;
            View failureReceipt = ViewBindings.findChildViewById(rootView, id);
            if (failureReceipt == null) {
                break missingId;
            }
            ReceiptFailureBinding failureBinding = ReceiptFailureBinding.bind(failureReceipt);

            // Checked after the failure part is already bound, so a missing container is reported
            // only when include2 and layoutFailureReceipt both succeeded.
            id = R.id.layoutReceiptContainer;
            ConstraintLayout layoutReceiptContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceiptContainer == null) {
                break missingId;
            }

            id = R.id.layoutSuccessReceipt;
            View successReceipt = ViewBindings.findChildViewById(rootView, id);
            if (successReceipt == null) {
                break missingId;
            }
            ReceiptSuccessBinding successBinding = ReceiptSuccessBinding.bind(successReceipt);

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every lookup and all three nested binds succeeded.
            return new ReceiptBinding((ConstraintLayout) rootView, buttonShare, imgBack,
                    binding2, failureBinding, layoutReceiptContainer, successBinding, scrollView2);
        }
        // Example: with layoutSuccessReceipt absent, id holds R.id.layoutSuccessReceipt at the
        // break, so the message ends in id/layoutSuccessReceipt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
