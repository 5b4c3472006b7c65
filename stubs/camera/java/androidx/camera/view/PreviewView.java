/*
 * A plain stand-in for CameraX's androidx.camera.view.PreviewView, which the Maven registry here
 * does not serve. It lets CardScanBinding and activity_card_scan compile and inflate; it shows no
 * camera preview. Replace it with the camera-view dependency where CameraX is available.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreviewView extends FrameLayout {

  public PreviewView(@NonNull Context context) {
    super(context);
  }

  public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
