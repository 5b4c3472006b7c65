package net.lordenix.payments.ui.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import databinding.CountdownClockDigitBinding;

/**
 * A minutes and seconds clock (mm:ss) that counts down to zero and then tells its listener. The
 * processing screen shows it while the customer approves a UPI payment.
 */
public class CountDownClock extends LinearLayout {

  /** Told when a countdown started with startCountDown reaches zero. */
  public interface CountdownListener {
    void onCountDownEnd();
  }

  private static final long SECOND = 1000L;

  private final CountdownClockDigitBinding[] digits = new CountdownClockDigitBinding[4];
  @Nullable private CountDownTimer timer;
  @Nullable private CountdownListener listener;

  public CountDownClock(@NonNull Context context) {
    this(context, null);
  }

  public CountDownClock(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    LayoutInflater inflater = LayoutInflater.from(context);
    for (int i = 0; i < digits.length; i++) {
      if (i == 2) {
        TextView colon = new TextView(context);
        colon.setText(":");
        colon.setTextSize(32);
        addView(colon);
      }
      digits[i] = CountdownClockDigitBinding.inflate(inflater, this, true);
    }
    showTime(0);
  }

  public void setCountdownListener(@Nullable CountdownListener listener) {
    this.listener = listener;
  }

  /** Starts counting down from millis, replacing any countdown already running. */
  public void startCountDown(long millis) {
    cancelCountDown();
    showTime(millis);
    timer = new CountDownTimer(millis, SECOND) {
      @Override
      public void onTick(long millisUntilFinished) {
        showTime(millisUntilFinished);
      }

      @Override
      public void onFinish() {
        timer = null;
        showTime(0);
        if (listener != null) {
          listener.onCountDownEnd();
        }
      }
    }.start();
  }

  /** Stops the countdown without telling the listener; the clock keeps the time it shows. */
  public void cancelCountDown() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  /** Shows the time left rounded up to whole seconds, so 0:00 is shown only at the end. */
  private void showTime(long millis) {
    long seconds = (millis + SECOND - 1) / SECOND;
    long minutes = seconds / 60;
    long rest = seconds % 60;
    setDigit(digits[0], minutes / 10);
    setDigit(digits[1], minutes % 10);
    setDigit(digits[2], rest / 10);
    setDigit(digits[3], rest % 10);
  }

  private static void setDigit(CountdownClockDigitBinding digit, long value) {
    String text = String.valueOf(value);
    digit.frontUpperText.setText(text);
    digit.frontLowerText.setText(text);
    digit.backUpperText.setText(text);
    digit.backLowerText.setText(text);
  }
}
