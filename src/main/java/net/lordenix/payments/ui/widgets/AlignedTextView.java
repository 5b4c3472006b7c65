package net.lordenix.payments.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a countdown clock digit. It centres its text without font padding, so that the
 * upper and lower halves of a digit (two views clipped by their frames) meet at the same line.
 */
public class AlignedTextView extends AppCompatTextView {

  public AlignedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    setIncludeFontPadding(false);
  }
}
