/*
 * Binds the layout_save_card_bottom_sheet layout to typed references for two buttons, five image
 * views, two text views, two plain views, a Lottie view, two nested ConstraintLayouts and an
 * included footer. Inflation flows into bind, which walks fifteen ids in a fixed order. The
 * include is resolved to its root view and handed to FooterBinding.bind, so the footer's children
 * are reached through a nested binding. Any null lookup stops bind and throws a
 * NullPointerException that names the missing id, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import net.lordenix.payments.R;

public final class SaveCardBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Several fields are renamed from their ids: payButton is R.id.buttonPay, saveAndPayButton is
   * buttonSaveAndPay and actionsContainer is containerActions. The five icon fields come from
   * imgClock, imgClose, imgKeyboard, imgLock and imgShield.
   */
  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final MaterialButton saveAndPayButton;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView keyboardIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView shieldIcon;

  /**
   * Not a view but a nested binding, built by FooterBinding.bind from the view found under
   * R.id.include, so the footer's own children are reached through this object rather than through
   * fields here.
   */
  @NonNull
  public final FooterBinding includeLayout;

  @NonNull
  public final ConstraintLayout layoutImgClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view10;

  @NonNull
  public final View view6;

  /**
   * Parameter order must line up with the positional arguments in bind's return statement.
   * Neighbours share types (two MaterialButtons, five ImageViews, three ConstraintLayouts counting
   * the root, two TextViews, two Views), so a swapped pair would still compile and bind the wrong
   * view.
   */
  public SaveCardBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton payButton, @NonNull MaterialButton saveAndPayButton,
      @NonNull ConstraintLayout actionsContainer, @NonNull ImageView clockIcon,
      @NonNull ImageView closeIcon, @NonNull ImageView keyboardIcon, @NonNull ImageView lockIcon,
      @NonNull ImageView shieldIcon, @NonNull FooterBinding includeLayout,
      @NonNull ConstraintLayout layoutImgClose, @NonNull LottieAnimationView lottieView,
      @NonNull TextView textView11, @NonNull TextView textView5,
      @NonNull View view10, @NonNull View view6) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.saveAndPayButton = saveAndPayButton;
    this.actionsContainer = actionsContainer;
    this.clockIcon = clockIcon;
    this.closeIcon = closeIcon;
    this.keyboardIcon = keyboardIcon;
    this.lockIcon = lockIcon;
    this.shieldIcon = shieldIcon;
    this.includeLayout = includeLayout;
    this.layoutImgClose = layoutImgClose;
    this.lottieView = lottieView;
    this.textView11 = textView11;
    this.textView5 = textView5;
    this.view10 = view10;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, attachToParent true needs a non-null parent, because addView is
   * called on it after inflating without attaching.
   */
  @NonNull
  public static SaveCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_save_card_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveCardBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order, so when several ids are absent the exception names the
    // earliest of them.
    missingId: {
      id = R.id.buttonPay;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.buttonSaveAndPay;
      MaterialButton saveAndPayButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAndPayButton == null) {
        break missingId;
      }

      id = R.id.containerActions;
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.imgClock;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.imgKeyboard;
      ImageView keyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.imgShield;
      ImageView shieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (shieldIcon == null) {
        break missingId;
      }

      // The include's root is first looked up as a plain View and bound only once it is found, so
      // a missing include is reported under R.id.include.
      View includeLayout;
      id = R.id.include;
      includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Any exception from this call leaves bind before layoutImgClose and the later ids are
      // checked.
      FooterBinding binding_includeLayout = FooterBinding.bind(includeLayout);

      id = R.id.layoutImgClose;
      ConstraintLayout layoutImgClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgClose == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; another type fails here with a
      // ClassCastException once all fifteen lookups have succeeded.
      return new SaveCardBottomSheetBinding((ConstraintLayout) rootView, payButton, saveAndPayButton,
          actionsContainer, clockIcon, closeIcon, keyboardIcon, lockIcon, shieldIcon,
          binding_includeLayout, layoutImgClose, lottieView, textView11,
          textView5, view10, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
