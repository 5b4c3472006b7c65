/*
 * Binds the layout_footer layout, whose root is itself a ConstraintLayout, to fields for that
 * root, a Guideline and two ImageViews. inflate builds the tree and hands it to bind, which checks
 * the three children in order and throws with the name of the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lordenix.payments.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView4;

  public FooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull Guideline guideline,
      @NonNull ImageView imageView14, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.guideline = guideline;
    this.imageView14 = imageView14;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below, and with
    // attachToParent true a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    missingId: {
      // The root serves as containerLayout without any lookup, so containerLayout and rootView
      // refer to the same object; a root that is not a ConstraintLayout fails here with a
      // ClassCastException before any child is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      return new FooterBinding((ConstraintLayout) rootView, containerLayout, guideline, imageView14,
          imageView4);
    }
    // Reached only through a break, so id holds the lookup that failed, for instance
    // R.id.imageView14 when the guideline was found but that image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
