/*
 * Wraps the loading dialog's inflated layout, so callers reach its root LinearLayout, card-logo
 * image and message text as fields instead of looking them up. Both inflate overloads hand the
 * inflated root to bind. bind looks up imgCardType and then tvMessage, and stops at the first one
 * that is absent. A missing child ends in a NullPointerException naming its resource, and a root
 * of another type fails on the cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

/**
 * Binding for layout_loading_dialog, the content of dialog.LoadingDialog.
 */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCardType;

  @NonNull
  public final MaterialTextView tvMessage;

  /**
   * Stores the views as given without checking them; bind is the route that verifies each one
   * exists.
   */
  public LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCardType,
      @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.imgCardType = imgCardType;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // A break skips the return and lands on the error below, so only a fully found set reaches the
    // constructor; with imgCardType found but tvMessage absent, id still holds R.id.tvMessage when
    // the break runs, and that is the name reported.
    missingId: {
      id = R.id.imgCardType;
      ImageView imgCardType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardType == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LoadingDialogBinding((LinearLayout) rootView, imgCardType, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
