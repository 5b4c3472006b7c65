/*
 * Gives the payment screen's layout as typed fields: the root LinearLayout plus eight required
 * children, among them the app bar, toolbar, merchant logo and name, back and help icons and the
 * shimmer layout. inflate creates the layout and passes its root to bind. bind looks up the
 * children one after another and builds the binding only when all eight are present. The first
 * absent child stops the search and is named in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

/**
 * Binding for activity_payment: the toolbar, its shimmer placeholder and the navigation host.
 */
public final class PaymentBinding implements ViewBinding {
  /**
   * The root is exposed as rootLayout, and getRoot returns this same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView imageViewMerchantLogo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final MaterialTextView textViewMerchantName;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  /**
   * Three parameters share the ImageView type, so swapping the logo, back and help arguments still
   * compiles; the order here must match the call in bind.
   */
  public PaymentBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar appToolbar, @NonNull ImageView imageViewMerchantLogo,
      @NonNull ImageView imgBack, @NonNull ImageView imgHelp,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull MaterialTextView textViewMerchantName, @NonNull ConstraintLayout toolBarLayout) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.appToolbar = appToolbar;
    this.imageViewMerchantLogo = imageViewMerchantLogo;
    this.imgBack = imgBack;
    this.imgHelp = imgHelp;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textViewMerchantName = textViewMerchantName;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // Children are checked in the order written; if both imgHelp and toolBarLayout are absent, the
    // search stops at imgHelp and only that id is reported.
    missingId: {
      id = R.id.appBarLayout;
      // The target type is taken from the variable, so a view of another class under this id
      // throws ClassCastException here instead of counting as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewMerchantLogo;
      ImageView imageViewMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMerchantLogo == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.textViewMerchantName;
      MaterialTextView textViewMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchantName == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      ConstraintLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout is
      // reported only once all eight children exist.
      return new PaymentBinding((LinearLayout) rootView, appBarLayout, appToolbar,
          imageViewMerchantLogo, imgBack, imgHelp, shimmerFrameLayout,
          textViewMerchantName, toolBarLayout);
    }
    // getResourceName turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
