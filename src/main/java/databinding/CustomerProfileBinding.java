/*
 * Binds the customer profile layout, which has a LinearLayout root, to a holder of its required
 * child views. inflate always inflates detached, attaches to the parent only when asked, and then
 * calls bind. bind looks up each child in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that carries that ID's resource name. Every field is final and
 * set once in the constructor, so a binding stays tied to the hierarchy it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

public final class CustomerProfileBinding implements ViewBinding {
    /**
     * This is the view passed to bind; getRoot and getRootLayout both return it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ConstraintLayout layoutAdditionalFields;

    @NonNull
    public final ConstraintLayout layoutImgClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView tvTitle2;

    public CustomerProfileBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imgClose,
            @NonNull ConstraintLayout layoutAdditionalFields,
            @NonNull ConstraintLayout layoutImgClose, @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView tvTitle2) {
        this.rootLayout = rootLayout;
        this.imgClose = imgClose;
        this.layoutAdditionalFields = layoutAdditionalFields;
        this.layoutImgClose = layoutImgClose;
        this.recyclerView = recyclerView;
        this.tvTitle2 = tvTitle2;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Satisfies ViewBinding by returning the same object as getRootLayout, typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's layout_ attributes in XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the view is added only by the addView call below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_customer_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerProfileBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as imgClose, layoutAdditionalFields, layoutImgClose, recyclerView, tvTitle2;
        // only the first miss is reported, e.g. if both recyclerView and tvTitle2 are absent the
        // message names recyclerView.
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.layoutAdditionalFields;
            ConstraintLayout layoutAdditionalFields = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdditionalFields == null) {
                break missingId;
            }

            id = R.id.layoutImgClose;
            ConstraintLayout layoutImgClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutImgClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            MaterialTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new CustomerProfileBinding((LinearLayout) rootView, imgClose,
                    layoutAdditionalFields, layoutImgClose, recyclerView, tvTitle2);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
