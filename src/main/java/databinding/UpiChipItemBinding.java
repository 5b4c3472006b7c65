package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

/**
 * The type Upi chip item binding.
 */
public final class UpiChipItemBinding implements ViewBinding {
    /**
     * Holds the views of layout_upi_chip_item. The root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Same object as rootLayout, because bind fills both from rootView.
     */
    @NonNull
    public final ConstraintLayout chipContainer;

    @NonNull
    public final MaterialTextView tvChipName;

    public UpiChipItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout chipContainer,
                              @NonNull MaterialTextView tvChipName) {
        this.rootLayout = rootLayout;
        this.chipContainer = chipContainer;
        this.tvChipName = tvChipName;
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
     * Inflate upi chip item binding.
     *
     * @param inflater the inflater
     * @return the upi chip item binding
     */
    @NonNull
    public static UpiChipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate upi chip item binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the upi chip item binding
     */
    @NonNull
    public static UpiChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // false keeps root as the chip's own view for bind. attachToParent set to true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_upi_chip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind upi chip item binding.
     *
     * @param rootView the root view
     * @return the upi chip item binding
     */
    @NonNull
    public static UpiChipItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name.
        int id;
        missingId: {
            // chipContainer is the root itself, so it is taken by cast instead of looked up. If
            // rootView is another type, ClassCastException is thrown before any lookup.
            ConstraintLayout chipContainer = (ConstraintLayout) rootView;

            id = R.id.tvChipName;
            // This is the only lookup, so an absent tvChipName is the only case that reaches the
            // exception below.
            MaterialTextView tvChipName = ViewBindings.findChildViewById(rootView, id);
            if (tvChipName == null) {
                break missingId;
            }

            return new UpiChipItemBinding((ConstraintLayout) rootView, chipContainer, tvChipName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
