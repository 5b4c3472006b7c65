/*
 * A plain stand-in for CameraX's androidx.camera.view.PreviewView and for the camera and text
 * recognition behind it: a device and a service that the Maven registry here does not serve. It
 * lets CardScanBinding and activity_card_scan compile and inflate and shows no camera preview. What
 * the camera would see is handed to pointAt by a test or the host, as text recognition would read
 * it, and captureText returns it. Replace it with the camera-view dependency and a text recognizer
 * where they are available.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreviewView extends FrameLayout {

  @Nullable private static String scene;

  /** Points the stand-in camera at a card, given as the text recognition would read from it. */
  public static void pointAt(@Nullable String cardText) {
    scene = cardText;
  }

  /** Captures a frame and reads its text: what the camera is pointed at, or "" with nothing there. */
  @NonNull
  public String captureText() {
    return scene == null ? "" : scene;
  }

  public PreviewView(@NonNull Context context) {
    super(context);
  }

  public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
