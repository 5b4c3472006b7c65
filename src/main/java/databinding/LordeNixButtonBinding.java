/*
 * Binds the layout_auro_pay_button layout to typed references for an image view, a Lottie
 * animation view and a text view. Its ConstraintLayout root is exposed both as rootView and as
 * main. The inflate overloads create the layout and defer to bind, which throws a
 * NullPointerException naming the first missing child id.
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

import net.lordenix.payments.R;

public final class LordeNixButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same instance as rootView, because bind passes the root for both constructor
   * arguments; no id lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvButtonText;

  public LordeNixButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ImageView imgIcon,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvButtonText) {
    this.rootView = rootView;
    this.main = main;
    this.imgIcon = imgIcon;
    this.lottieView = lottieView;
    this.tvButtonText = tvButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LordeNixButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is called on
   * it; with false, the parent only informs layout parameters during inflation.
   */
  @NonNull
  public static LordeNixButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_auro_pay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LordeNixButtonBinding bind(@NonNull View rootView) {
    // The root layout itself doubles as the "main" view.
    ConstraintLayout main = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with a
    // ClassCastException even when every child exists.
    int id;
    // Lookups run imgIcon, lottieView, tvButtonText; the first null exits the block and leaves id
    // on that view for the message below.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      return new LordeNixButtonBinding((ConstraintLayout) rootView, main, imgIcon, lottieView,
          tvButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
