/*
 * Binds the saved options layout R.layout.layout_saved_options, whose root ConstraintLayout holds
 * a container, an icon, a title text and two nested sections. bind checks each child by id in turn
 * and throws as soon as one is missing. For the two sections it passes the found child view to
 * SavedCardContainerBinding.bind and SavedOptionsUpiBinding.bind, and stores the bindings those
 * calls return. getRoot() and the fields, including the nested bindings, give callers access to
 * the tree.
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

/**
 * View binding for the saved options layout.
 *
 * Layout contains:
 * - Card option (layoutSavedOptionsCard)
 * - UPI option (layoutSavedOptionsUpi)
 */
public final class SavedOptionsBinding implements ViewBinding {
    /**
     * This is the root of the layout, held under this name instead of rootView; getRoot() returns
     * it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    /** Card option binding. */
    @NonNull
    public final SavedCardContainerBinding savedOptionsCard;

    /** UPI option binding. */
    @NonNull
    public final SavedOptionsUpiBinding savedOptionsUpi;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * The parameter order differs from the field order, with iconImage third. Only contentLayout
     * and constraintLayout5 share a type, so swapping those two would still compile.
     */
    public SavedOptionsBinding(@NonNull ConstraintLayout contentLayout,
                               @NonNull ConstraintLayout constraintLayout5,
                               @NonNull ImageView iconImage,
                               @NonNull SavedCardContainerBinding savedOptionsCard,
                               @NonNull SavedOptionsUpiBinding savedOptionsUpi,
                               @NonNull MaterialTextView titleText) {
        this.contentLayout = contentLayout;
        this.constraintLayout5 = constraintLayout5;
        this.savedOptionsCard = savedOptionsCard;
        this.savedOptionsUpi = savedOptionsUpi;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return contentLayout;
    }

    @NonNull
    public static SavedOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_saved_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedOptionsBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup throws immediately on a null result, so the exception names the view at the
        // step that failed. The order is constraintLayout5, imageView, the card section, the UPI
        // section, then the title.
        id = R.id.constraintLayout5;
        ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The field names here differ from the ids: the view under R.id.imageView becomes
        // iconImage, and the one under R.id.materialTextView2 becomes titleText.
        id = R.id.imageView;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.layoutSavedOptionsCard;
        View cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The card section is bound before the UPI lookup runs, so any exception thrown by
        // SavedCardContainerBinding.bind surfaces before the UPI section is checked.
        SavedCardContainerBinding savedOptionsCard = SavedCardContainerBinding.bind(cardView);

        id = R.id.layoutSavedOptionsUpi;
        View upiView = ViewBindings.findChildViewById(rootView, id);
        if (upiView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        SavedOptionsUpiBinding savedOptionsUpi = SavedOptionsUpiBinding.bind(upiView);

        id = R.id.materialTextView2;
        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root cast throws ClassCastException if the view passed to bind is not a
        // ConstraintLayout.
        return new SavedOptionsBinding(
            (ConstraintLayout) rootView,
            constraintLayout5,
            iconImage,
            savedOptionsCard,
            savedOptionsUpi,
            titleText
        );
    }
}
