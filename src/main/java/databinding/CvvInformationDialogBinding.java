/*
 * Holds typed references to the views of the CVV information dialog layout. The inflate overloads
 * build the view tree from R.layout.layout_cvv_information_dialog and pass its root to bind. bind
 * looks up four required children by id and returns a filled binding, or throws a
 * NullPointerException naming the first child it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

/**
 * Binding class for the CVV information dialog.
 */
public final class CvvInformationDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** Close button of the dialog. */
    @NonNull
    public final MaterialButton closeButton;

    /** CVV info image. */
    @NonNull
    public final ImageView cvvInfoImage;

    /** CVV info container. */
    @NonNull
    public final ConstraintLayout cvvInfoLayout;

    /** CVV info text. */
    @NonNull
    public final MaterialTextView cvvInfoText;

    public CvvInformationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton closeButton,
            @NonNull ImageView cvvInfoImage,
            @NonNull ConstraintLayout cvvInfoLayout,
            @NonNull MaterialTextView cvvInfoText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.cvvInfoImage = cvvInfoImage;
        this.cvvInfoLayout = cvvInfoLayout;
        this.cvvInfoText = cvvInfoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CvvInformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CvvInformationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params for the root. Attaching
        // is then done by hand, so bind always receives the dialog's own root rather than the
        // parent, which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.layout_cvv_information_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null here: with attachToParent true and a null parent, this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CvvInformationDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and stays at the one that failed, so the exception
        // below names that view. Checks run in a fixed order and stop at the first missing child.
        int id;
        id = R.id.buttonCloseCvvInfo;
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.imgCvvInfo;
            ImageView cvvInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (cvvInfoImage != null) {
                id = R.id.layoutCvvInfoContainer;
                ConstraintLayout cvvInfoLayout = ViewBindings.findChildViewById(rootView, id);
                if (cvvInfoLayout != null) {
                    id = R.id.materialTextView178;
                    MaterialTextView cvvInfoText = ViewBindings.findChildViewById(rootView, id);
                    if (cvvInfoText != null) {
                        // Reached only when all four children exist. The cast throws
                        // ClassCastException if the view handed to bind is not a ConstraintLayout.
                        return new CvvInformationDialogBinding((ConstraintLayout) rootView,
                                closeButton,
                                cvvInfoImage,
                                cvvInfoLayout,
                                cvvInfoText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
