package net.lordenix.payments.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;

import databinding.LordeNixButtonBinding;

/**
 * The library's pay button: a label with an optional icon, which setLoading swaps for a Lottie
 * loading animation. The label can be given in XML with android:text.
 */
public class LordeNixButton extends FrameLayout {
  private static final int[] ATTRS = {android.R.attr.text};

  private final LordeNixButtonBinding binding;

  public LordeNixButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    binding = LordeNixButtonBinding.inflate(LayoutInflater.from(context), this, true);
    TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
    CharSequence text = a.getText(0);
    a.recycle();
    if (text != null) {
      setText(text);
    }
  }

  @NonNull
  public CharSequence getText() {
    return binding.tvButtonText.getText();
  }

  public void setText(@NonNull CharSequence text) {
    binding.tvButtonText.setText(text);
  }

  /**
   * While loading, the label and icon are hidden and the animation plays in their place. The
   * label is kept, so setLoading(false) shows it again.
   */
  public void setLoading(boolean loading) {
    binding.tvButtonText.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    binding.imgIcon.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    binding.lottieView.setVisibility(loading ? View.VISIBLE : View.GONE);
    if (loading) {
      binding.lottieView.playAnimation();
    } else {
      binding.lottieView.cancelAnimation();
    }
  }

  public void setBackgroundTint(@ColorInt int color) {
    binding.main.setBackgroundTintList(ColorStateList.valueOf(color));
  }

  public void setTextColor(@ColorInt int color) {
    binding.tvButtonText.setTextColor(color);
  }

  public void setIconTint(@ColorInt int color) {
    ImageViewCompat.setImageTintList(binding.imgIcon, ColorStateList.valueOf(color));
  }
}
