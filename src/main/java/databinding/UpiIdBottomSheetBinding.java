/*
 * Binds the UPI ID bottom sheet layout to one holder of its required child views plus its
 * ConstraintLayout root. Both inflate variants inflate the view detached, attach it to the parent
 * only on request, and then hand the root to bind. bind looks up each child by resource ID in a
 * fixed order, casts the root, and passes everything positionally to the constructor. The first
 * absent child aborts the lookup with a NullPointerException that names its resource. Callers
 * reach the views only through public final fields, which are set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;
import net.lordenix.payments.ui.widgets.LordeNixButton;

public final class UpiIdBottomSheetBinding implements ViewBinding {
    /**
     * Receives the same object as rootContainer, because bind passes its single cast root for both
     * parameters; getRoot and getRootLayout return it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button buttonCloseFindUpiIdPaytm;

    @NonNull
    public final Button buttonCloseFindUpiIdPhonePe;

    /**
     * Typed as the app's own button widget; bind's lookup casts to this type, so the layout must
     * declare that class under buttonPay or binding throws ClassCastException.
     */
    @NonNull
    public final LordeNixButton buttonPay;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CircularProgressIndicator cpiVerifyUpi;

    /**
     * Looked up under R.id.view, so this field's name does not match the layout's XML ID.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView22;

    @NonNull
    public final ImageView imageViewGPay;

    @NonNull
    public final ImageView imageViewPayTm;

    @NonNull
    public final ImageView imageViewPhonePe;

    @NonNull
    public final ImageView imageViewWhatsApp;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgExpandCollapse;

    @NonNull
    public final ConstraintLayout layoutFindUpiPaytm;

    @NonNull
    public final ConstraintLayout layoutFindUpiPhonePe;

    @NonNull
    public final ConstraintLayout layoutImgClose;

    @NonNull
    public final ConstraintLayout layoutInformation;

    @NonNull
    public final ConstraintLayout layoutMainContentContainer;

    @NonNull
    public final MaterialTextView materialTextView18;

    @NonNull
    public final MaterialTextView materialTextView21;

    @NonNull
    public final MaterialTextView materialTextView3;

    @NonNull
    public final MaterialTextView materialTextView4;

    @NonNull
    public final MaterialTextView materialTextView5;

    @NonNull
    public final RecyclerView recyclerViewUPIChip;

    /**
     * Same view object as rootLayout, so a change made through either field shows up through the
     * other.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ScrollView scrollView5;

    /**
     * Looked up under R.id.view5 rather than an ID matching this name.
     */
    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextInputLayout textInputLayoutUpiId;

    @NonNull
    public final TextInputEditText textInputUpiId;

    @NonNull
    public final MaterialTextView tvConvenienceFree;

    @NonNull
    public final MaterialTextView tvInvalidUPI;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final MaterialTextView tvValidUPI;

    @NonNull
    public final MaterialTextView tvVerifyUPI;

    /**
     * Parameter order does not follow field order: the layout root comes first, while
     * rootContainer, divider and secondDivider come last. Many parameters share a type, so the
     * compiler cannot catch two ImageViews or two MaterialTextViews being swapped. Any new call
     * must keep the positional order that bind uses.
     */
    public UpiIdBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button buttonCloseFindUpiIdPaytm, @NonNull Button buttonCloseFindUpiIdPhonePe,
            @NonNull LordeNixButton buttonPay, @NonNull CheckBox checkBox,
            @NonNull CircularProgressIndicator cpiVerifyUpi,
            @NonNull ImageView imageView2, @NonNull ImageView imageView22,
            @NonNull ImageView imageViewGPay, @NonNull ImageView imageViewPayTm,
            @NonNull ImageView imageViewPhonePe, @NonNull ImageView imageViewWhatsApp,
            @NonNull ImageView imgClose, @NonNull ImageView imgExpandCollapse,
            @NonNull ConstraintLayout layoutFindUpiPaytm,
            @NonNull ConstraintLayout layoutFindUpiPhonePe,
            @NonNull ConstraintLayout layoutImgClose,
            @NonNull ConstraintLayout layoutInformation,
            @NonNull ConstraintLayout layoutMainContentContainer,
            @NonNull MaterialTextView materialTextView18,
            @NonNull MaterialTextView materialTextView21,
            @NonNull MaterialTextView materialTextView3,
            @NonNull MaterialTextView materialTextView4,
            @NonNull MaterialTextView materialTextView5,
            @NonNull RecyclerView recyclerViewUPIChip,
            @NonNull ScrollView scrollView5,
            @NonNull TextInputLayout textInputLayoutUpiId,
            @NonNull TextInputEditText textInputUpiId, @NonNull MaterialTextView tvConvenienceFree,
            @NonNull MaterialTextView tvInvalidUPI, @NonNull MaterialTextView tvTitle,
            @NonNull MaterialTextView tvValidUPI, @NonNull MaterialTextView tvVerifyUPI,
            @NonNull ConstraintLayout rootContainer, @NonNull View divider,
            @NonNull View secondDivider) {
        // Each field is assigned exactly once and there are no setters, so a binding always
        // reflects the views found at bind time; binding a fresh hierarchy needs a new instance.
        this.rootLayout = rootLayout;
        this.buttonCloseFindUpiIdPaytm = buttonCloseFindUpiIdPaytm;
        this.buttonCloseFindUpiIdPhonePe = buttonCloseFindUpiIdPhonePe;
        this.buttonPay = buttonPay;
        this.checkBox = checkBox;
        this.cpiVerifyUpi = cpiVerifyUpi;
        this.divider = divider;
        this.imageView2 = imageView2;
        this.imageView22 = imageView22;
        this.imageViewGPay = imageViewGPay;
        this.imageViewPayTm = imageViewPayTm;
        this.imageViewPhonePe = imageViewPhonePe;
        this.imageViewWhatsApp = imageViewWhatsApp;
        this.imgClose = imgClose;
        this.imgExpandCollapse = imgExpandCollapse;
        this.layoutFindUpiPaytm = layoutFindUpiPaytm;
        this.layoutFindUpiPhonePe = layoutFindUpiPhonePe;
        this.layoutImgClose = layoutImgClose;
        this.layoutInformation = layoutInformation;
        this.layoutMainContentContainer = layoutMainContentContainer;
        this.materialTextView18 = materialTextView18;
        this.materialTextView21 = materialTextView21;
        this.materialTextView3 = materialTextView3;
        this.materialTextView4 = materialTextView4;
        this.materialTextView5 = materialTextView5;
        this.recyclerViewUPIChip = recyclerViewUPIChip;
        this.rootContainer = rootContainer;
        this.scrollView5 = scrollView5;
        this.secondDivider = secondDivider;
        this.textInputLayoutUpiId = textInputLayoutUpiId;
        this.textInputUpiId = textInputUpiId;
        this.tvConvenienceFree = tvConvenienceFree;
        this.tvInvalidUPI = tvInvalidUPI;
        this.tvTitle = tvTitle;
        this.tvValidUPI = tvValidUPI;
        this.tvVerifyUPI = tvVerifyUPI;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Implements ViewBinding by returning the same object as getRootLayout, typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so the inflater has no container to build layout parameters from and
     * the root's layout_ attributes in XML are not applied.
     */
    @NonNull
    public static UpiIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpiIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout parameters.
        // The view is added by the explicit addView below, which needs parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_upi_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated hierarchy, not only one from inflate. The root must be a
     * ConstraintLayout and must contain every required ID somewhere beneath it.
     */
    @NonNull
    public static UpiIdBottomSheetBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on a break, it names the view that was
        // missing.
        int id;
        // The labeled block gives every missing view one shared exit. A successful pass returns
        // from inside the block, so control reaches the code after it only through a break.
        // Lookups stop at the first miss; e.g. if both imgClose and tvTitle are absent, the
        // exception names only imgClose.
        missingId: {
            id = R.id.buttonCloseFindUpiIdPaytm;
            Button buttonCloseFindUpiIdPaytm = ViewBindings.findChildViewById(rootView, id);
            if (buttonCloseFindUpiIdPaytm == null) {
                break missingId;
            }

            id = R.id.buttonCloseFindUpiIdPhonePe;
            Button buttonCloseFindUpiIdPhonePe = ViewBindings.findChildViewById(rootView, id);
            if (buttonCloseFindUpiIdPhonePe == null) {
                break missingId;
            }

            id = R.id.buttonPay;
            // findChildViewById is generic, so this assignment casts to the declared type. A view
            // with this ID but of another class throws ClassCastException instead of being
            // reported as missing.
            LordeNixButton buttonPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPay == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.cpiVerifyUpi;
            CircularProgressIndicator cpiVerifyUpi = ViewBindings.findChildViewById(rootView, id);
            if (cpiVerifyUpi == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView22;
            ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
            if (imageView22 == null) {
                break missingId;
            }

            id = R.id.imageViewGPay;
            ImageView imageViewGPay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewGPay == null) {
                break missingId;
            }

            id = R.id.imageViewPayTm;
            ImageView imageViewPayTm = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPayTm == null) {
                break missingId;
            }

            id = R.id.imageViewPhonePe;
            ImageView imageViewPhonePe = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPhonePe == null) {
                break missingId;
            }

            id = R.id.imageViewWhatsApp;
            ImageView imageViewWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (imageViewWhatsApp == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgExpandCollapse;
            ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapse == null) {
                break missingId;
            }

            id = R.id.layoutFindUpiPaytm;
            ConstraintLayout layoutFindUpiPaytm = ViewBindings.findChildViewById(rootView, id);
            if (layoutFindUpiPaytm == null) {
                break missingId;
            }

            id = R.id.layoutFindUpiPhonePe;
            ConstraintLayout layoutFindUpiPhonePe = ViewBindings.findChildViewById(rootView, id);
            if (layoutFindUpiPhonePe == null) {
                break missingId;
            }

            id = R.id.layoutImgClose;
            ConstraintLayout layoutImgClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutImgClose == null) {
                break missingId;
            }

            id = R.id.layoutInformation;
            ConstraintLayout layoutInformation = ViewBindings.findChildViewById(rootView, id);
            if (layoutInformation == null) {
                break missingId;
            }

            id = R.id.layoutMainContentContainer;
            ConstraintLayout layoutMainContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainContentContainer == null) {
                break missingId;
            }

            id = R.id.materialTextView18;
            MaterialTextView materialTextView18 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView18 == null) {
                break missingId;
            }

            id = R.id.materialTextView21;
            MaterialTextView materialTextView21 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView21 == null) {
                break missingId;
            }

            id = R.id.materialTextView3;
            MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView3 == null) {
                break missingId;
            }

            id = R.id.materialTextView4;
            MaterialTextView materialTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView4 == null) {
                break missingId;
            }

            id = R.id.materialTextView5;
            MaterialTextView materialTextView5 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView5 == null) {
                break missingId;
            }

            id = R.id.recyclerViewUPIChip;
            RecyclerView recyclerViewUPIChip = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewUPIChip == null) {
                break missingId;
            }

            id = R.id.scrollView5;
            ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView5 == null) {
                break missingId;
            }

            id = R.id.textInputLayoutUpiId;
            TextInputLayout textInputLayoutUpiId = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutUpiId == null) {
                break missingId;
            }

            id = R.id.textInputUpiId;
            TextInputEditText textInputUpiId = ViewBindings.findChildViewById(rootView, id);
            if (textInputUpiId == null) {
                break missingId;
            }

            id = R.id.tvConvenienceFree;
            MaterialTextView tvConvenienceFree = ViewBindings.findChildViewById(rootView, id);
            if (tvConvenienceFree == null) {
                break missingId;
            }

            id = R.id.tvInvalidUPI;
            MaterialTextView tvInvalidUPI = ViewBindings.findChildViewById(rootView, id);
            if (tvInvalidUPI == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValidUPI;
            MaterialTextView tvValidUPI = ViewBindings.findChildViewById(rootView, id);
            if (tvValidUPI == null) {
                break missingId;
            }

            id = R.id.tvVerifyUPI;
            MaterialTextView tvVerifyUPI = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyUPI == null) {
                break missingId;
            }

            // The root is cast here, after the text view lookups and before the two dividers. A
            // root that is not a ConstraintLayout therefore fails with ClassCastException only
            // when every earlier lookup succeeded; a missing earlier view is reported first.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            // The first divider comes from the layout ID view and the second from view5, so both
            // field names differ from their IDs.
            id = R.id.view;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.view5;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the field order.
            // rootContainer is passed twice, once as the root and once near the end, so rootLayout
            // and rootContainer end up holding the same view.
            return new UpiIdBottomSheetBinding(rootContainer, buttonCloseFindUpiIdPaytm,
                    buttonCloseFindUpiIdPhonePe, buttonPay, checkBox, cpiVerifyUpi,
                    imageView2, imageView22, imageViewGPay, imageViewPayTm, imageViewPhonePe,
                    imageViewWhatsApp, imgClose, imgExpandCollapse, layoutFindUpiPaytm,
                    layoutFindUpiPhonePe, layoutImgClose, layoutInformation,
                    layoutMainContentContainer, materialTextView18, materialTextView21,
                    materialTextView3, materialTextView4, materialTextView5, recyclerViewUPIChip,
                    scrollView5, textInputLayoutUpiId,
                    textInputUpiId, tvConvenienceFree, tvInvalidUPI, tvTitle, tvValidUPI,
                    tvVerifyUPI, rootContainer, divider, secondDivider);
        }
        // Runs only after a break, so id holds an ID that was actually tried. getResourceName
        // gives its package:type/name form, e.g. a missing tvValidUPI yields a message ending in
        // id/tvValidUPI.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
