/*
 * Gives typed access to the child views of the view_countdown_clock_digit layout. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up nine child ids in a fixed
 * order and wraps them, together with the root, in a holder whose final public fields point at the
 * live views. A missing child makes bind throw a NullPointerException naming the first id not
 * found, so a caller gets either a fully populated binding or none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lordenix.payments.R;
import net.lordenix.payments.ui.widgets.AlignedTextView;

public final class CountdownClockDigitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field names differ from ids for the four frames: this one is found under R.id.backLower, and
   * the other frames likewise drop the Frame suffix, while the text and divider fields keep their
   * id names.
   */
  @NonNull
  public final FrameLayout backLowerFrame;

  @NonNull
  public final AlignedTextView backLowerText;

  @NonNull
  public final FrameLayout backUpperFrame;

  @NonNull
  public final AlignedTextView backUpperText;

  @NonNull
  public final View digitDivider;

  @NonNull
  public final FrameLayout frontLowerFrame;

  @NonNull
  public final AlignedTextView frontLowerText;

  @NonNull
  public final FrameLayout frontUpperFrame;

  @NonNull
  public final AlignedTextView frontUpperText;

  public CountdownClockDigitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLowerFrame, @NonNull AlignedTextView backLowerText,
      @NonNull FrameLayout backUpperFrame, @NonNull AlignedTextView backUpperText,
      @NonNull View digitDivider, @NonNull FrameLayout frontLowerFrame,
      @NonNull AlignedTextView frontLowerText, @NonNull FrameLayout frontUpperFrame,
      @NonNull AlignedTextView frontUpperText) {
    this.rootView = rootView;
    this.backLowerFrame = backLowerFrame;
    this.backLowerText = backLowerText;
    this.backUpperFrame = backUpperFrame;
    this.backUpperText = backUpperText;
    this.digitDivider = digitDivider;
    this.frontLowerFrame = frontLowerFrame;
    this.frontLowerText = frontLowerText;
    this.frontUpperFrame = frontUpperFrame;
    this.frontUpperText = frontUpperText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownClockDigitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the parent supply layout parameters without
   * adding the view, and the attach is then done explicitly. If attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static CountdownClockDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_countdown_clock_digit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownClockDigitBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Each null lookup leaves the block at once, so when several views are absent only the first
    // in this order is reported; for example, if backUpperText and frontLower are both missing,
    // the message names backUpperText.
    missingId: {
      id = R.id.backLower;
      FrameLayout backLowerFrame = ViewBindings.findChildViewById(rootView, id);
      if (backLowerFrame == null) {
        break missingId;
      }

      id = R.id.backLowerText;
      AlignedTextView backLowerText = ViewBindings.findChildViewById(rootView, id);
      if (backLowerText == null) {
        break missingId;
      }

      id = R.id.backUpper;
      FrameLayout backUpperFrame = ViewBindings.findChildViewById(rootView, id);
      if (backUpperFrame == null) {
        break missingId;
      }

      id = R.id.backUpperText;
      AlignedTextView backUpperText = ViewBindings.findChildViewById(rootView, id);
      if (backUpperText == null) {
        break missingId;
      }

      id = R.id.digitDivider;
      View digitDivider = ViewBindings.findChildViewById(rootView, id);
      if (digitDivider == null) {
        break missingId;
      }

      id = R.id.frontLower;
      FrameLayout frontLowerFrame = ViewBindings.findChildViewById(rootView, id);
      if (frontLowerFrame == null) {
        break missingId;
      }

      id = R.id.frontLowerText;
      AlignedTextView frontLowerText = ViewBindings.findChildViewById(rootView, id);
      if (frontLowerText == null) {
        break missingId;
      }

      id = R.id.frontUpper;
      FrameLayout frontUpperFrame = ViewBindings.findChildViewById(rootView, id);
      if (frontUpperFrame == null) {
        break missingId;
      }

      id = R.id.frontUpperText;
      AlignedTextView frontUpperText = ViewBindings.findChildViewById(rootView, id);
      if (frontUpperText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; any other root type fails
      // here with a ClassCastException, after all nine lookups have passed.
      return new CountdownClockDigitBinding((FrameLayout) rootView, backLowerFrame, backLowerText,
          backUpperFrame, backUpperText, digitDivider, frontLowerFrame, frontLowerText,
          frontUpperFrame, frontUpperText);
    }
    // Reached only through a break; the numeric id is turned into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
