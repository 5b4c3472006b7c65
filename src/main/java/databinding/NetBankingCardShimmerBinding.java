/*
 * Binds the layout_net_banking_card_shimmer layout to its ConstraintLayout root and ten children:
 * five ImageViews, four MaterialTextViews and a ShimmerFrameLayout from the shimmer library.
 * inflate builds the tree and passes the root to bind. bind resolves the children one at a time in
 * a fixed order and builds the binding only when all ten exist. Binding only stores references; it
 * starts, stops or sets nothing on the views, so what they show is left to the layout and the
 * caller.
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

public final class NetBankingCardShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewAxis;

  @NonNull
  public final ImageView imageViewHDFC;

  @NonNull
  public final ImageView imageViewICICI;

  @NonNull
  public final ImageView imageViewRBL;

  @NonNull
  public final MaterialTextView materialTextView11;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView8;

  @NonNull
  public final MaterialTextView materialTextView9;

  /**
   * Found by the same child lookup under the root as every other field, so bind does not depend on
   * whether the other views sit inside it or beside it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Assigns each argument to its field without checks; bind is the path that makes sure all eleven
   * are non-null before calling it.
   */
  public NetBankingCardShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewAxis,
      @NonNull ImageView imageViewHDFC, @NonNull ImageView imageViewICICI,
      @NonNull ImageView imageViewRBL, @NonNull MaterialTextView materialTextView11,
      @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView8,
      @NonNull MaterialTextView materialTextView9,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewAxis = imageViewAxis;
    this.imageViewHDFC = imageViewHDFC;
    this.imageViewICICI = imageViewICICI;
    this.imageViewRBL = imageViewRBL;
    this.materialTextView11 = materialTextView11;
    this.materialTextView2 = materialTextView2;
    this.materialTextView8 = materialTextView8;
    this.materialTextView9 = materialTextView9;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetBankingCardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from one, so the root's
    // own size attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetBankingCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; adding is done below by hand, so the inflater returns
    // the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_net_banking_card_shimmer, parent, false);
    // attachToParent true needs a non-null parent; a null one throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetBankingCardShimmerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    missingId: {
      // Order decides which view the error names: a layout with every view except
      // materialTextView8 passes the first seven lookups and breaks on the eighth with id equal to
      // R.id.materialTextView8. In that case materialTextView9 and shimmerFrameLayout are never
      // checked.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewAxis;
      ImageView imageViewAxis = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAxis == null) {
        break missingId;
      }

      id = R.id.imageViewHDFC;
      ImageView imageViewHDFC = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHDFC == null) {
        break missingId;
      }

      id = R.id.imageViewICICI;
      ImageView imageViewICICI = ViewBindings.findChildViewById(rootView, id);
      if (imageViewICICI == null) {
        break missingId;
      }

      id = R.id.imageViewRBL;
      ImageView imageViewRBL = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRBL == null) {
        break missingId;
      }

      id = R.id.materialTextView11;
      MaterialTextView materialTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView11 == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.materialTextView9;
      MaterialTextView materialTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView9 == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class throws a ClassCastException
      // even after all ten lookups succeed.
      return new NetBankingCardShimmerBinding((ConstraintLayout) rootView, imageView, imageViewAxis,
          imageViewHDFC, imageViewICICI, imageViewRBL, materialTextView11, materialTextView2,
          materialTextView8, materialTextView9, shimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
