/*
 * Connects the fragment_waiting layout to typed fields: inflate builds the view tree and bind
 * resolves fourteen children of its ConstraintLayout root in a fixed order. For three of those
 * children, the view found is handed straight to another binding's bind. Their own children are
 * therefore resolved within the same pass, and a failure there surfaces before any later outer
 * lookup. The constructor runs only after every lookup has passed, so a binding never exists with
 * some fields unset; getRoot then returns the root ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;
import net.lordenix.payments.ui.widgets.CountDownClock;

/**
 * Binding for fragment_waiting. include and include3 are two separate FooterBinding instances,
 * and layoutAutoOtp is a nested AutoOtpBinding. Each is bound from its own included root.
 */
public final class WaitingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CountDownClock countdownClock;

  @NonNull
  public final ImageView imgBrandLogo;

  @NonNull
  public final ImageView imgBrandLogoUpi;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds a binding rather than a view; the included view itself is reachable through that
   * binding's getRoot.
   */
  @NonNull
  public final FooterBinding include;

  @NonNull
  public final FooterBinding include3;

  @NonNull
  public final AutoOtpBinding layoutAutoOtp;

  @NonNull
  public final ConstraintLayout layoutInitialize;

  @NonNull
  public final ConstraintLayout layoutUpi;

  @NonNull
  public final ConstraintLayout layoutWebViewContainer;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final MaterialTextView tvUpiMessage;

  @NonNull
  public final MaterialTextView tvWaitingMessage;

  @NonNull
  public final WebView webView;

  /**
   * Takes the three nested bindings already bound rather than their views, and stores all fifteen
   * arguments without checks.
   */
  public WaitingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownClock countdownClock, @NonNull ImageView imgBrandLogo,
      @NonNull ImageView imgBrandLogoUpi, @NonNull ImageView imgBack,
      @NonNull FooterBinding include, @NonNull FooterBinding include3,
      @NonNull AutoOtpBinding layoutAutoOtp, @NonNull ConstraintLayout layoutInitialize,
      @NonNull ConstraintLayout layoutUpi, @NonNull ConstraintLayout layoutWebViewContainer,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull MaterialTextView tvUpiMessage,
      @NonNull MaterialTextView tvWaitingMessage, @NonNull WebView webView) {
    this.rootView = rootView;
    this.countdownClock = countdownClock;
    this.imgBrandLogo = imgBrandLogo;
    this.imgBrandLogoUpi = imgBrandLogoUpi;
    this.imgBack = imgBack;
    this.include = include;
    this.include3 = include3;
    this.layoutAutoOtp = layoutAutoOtp;
    this.layoutInitialize = layoutInitialize;
    this.layoutUpi = layoutUpi;
    this.layoutWebViewContainer = layoutWebViewContainer;
    this.lottieAnimationView = lottieAnimationView;
    this.tvUpiMessage = tvUpiMessage;
    this.tvWaitingMessage = tvWaitingMessage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only and attaching is done by hand, so the inflater returns
    // the layout's own root; with attachToParent true, a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.countdownClock;
      // The view found is cast to the declared variable type here, so a view of another class
      // under this id throws a ClassCastException rather than reaching the missing-view error.
      CountDownClock countdownClock = ViewBindings.findChildViewById(rootView, id);
      if (countdownClock == null) {
        break missingId;
      }

      // The field imgBrandLogo is filled from the view with id imgLordeNixLogo, so renaming the
      // field does not change which view is looked up.
      id = R.id.imgLordeNixLogo;
      ImageView imgBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandLogo == null) {
        break missingId;
      }

      id = R.id.imgLordeNixLogoUpi;
      ImageView imgBrandLogoUpi = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandLogoUpi == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because it is used only as the root handed to
      // FooterBinding.bind, which casts it to ConstraintLayout and looks up the guideline and two
      // images beneath it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // A footer missing one of its own children throws from inside FooterBinding.bind with that
      // child's id, so the error names the footer's view, and the remaining lookups in this method
      // never run.
      FooterBinding binding_include = FooterBinding.bind(include);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // include3 gets its own FooterBinding, independent of include even though both use the same
      // binding type.
      FooterBinding binding_include3 = FooterBinding.bind(include3);

      id = R.id.layoutAutoOtp;
      View layoutAutoOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoOtp == null) {
        break missingId;
      }
      // Same nesting as the footers: the view found is given to AutoOtpBinding.bind, and the
      // returned binding, not the view, is what gets stored.
      AutoOtpBinding binding_layoutAutoOtp = AutoOtpBinding.bind(layoutAutoOtp);

      id = R.id.layoutInitialize;
      ConstraintLayout layoutInitialize = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitialize == null) {
        break missingId;
      }

      id = R.id.layoutUpi;
      ConstraintLayout layoutUpi = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpi == null) {
        break missingId;
      }

      id = R.id.layoutWebViewContainer;
      ConstraintLayout layoutWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebViewContainer == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvUpiMessage;
      MaterialTextView tvUpiMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiMessage == null) {
        break missingId;
      }

      id = R.id.tvWaitingMessage;
      MaterialTextView tvWaitingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingMessage == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last lookup; reaching the constructor below means all fourteen children and the three
      // nested bindings were resolved.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WaitingFragmentBinding((ConstraintLayout) rootView, countdownClock, imgBrandLogo,
          imgBrandLogoUpi, imgBack, binding_include, binding_include3, binding_layoutAutoOtp,
          layoutInitialize, layoutUpi, layoutWebViewContainer, lottieAnimationView, tvUpiMessage,
          tvWaitingMessage, webView);
    }
    // Reached only through a break, so id names the outer lookup that failed; a failure inside a
    // nested bind has already thrown its own message before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
