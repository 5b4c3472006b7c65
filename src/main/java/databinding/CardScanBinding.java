/*
 * Binds the card scan layout to typed references for its capture button and camera preview. Either
 * inflate variant produces a root view and hands it to bind, which looks up both children by ID
 * and builds the holder. If a child is missing, bind throws a NullPointerException that names the
 * absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lordenix.payments.R;

public final class CardScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageCaptureButton;

    @NonNull
    public final PreviewView viewFinder;

    public CardScanBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageCaptureButton, @NonNull PreviewView viewFinder) {
        this.rootLayout = rootLayout;
        this.imageCaptureButton = imageCaptureButton;
        this.viewFinder = viewFinder;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attachToRoot false, so parent only supplies layout
        // parameters and the explicit addView below does the attaching; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_card_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardScanBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID last tried, so a break carries it to the error message; e.g. if
        // the button is found but viewFinder is absent, the message names viewFinder.
        missingId: {
            id = R.id.imageCaptureButton;
            ImageView imageCaptureButton = ViewBindings.findChildViewById(rootView, id);
            if (imageCaptureButton == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new CardScanBinding((ConstraintLayout) rootView, imageCaptureButton, viewFinder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
