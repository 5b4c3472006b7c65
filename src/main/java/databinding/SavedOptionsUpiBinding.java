/*
 * Inflates the saved UPI list layout and exposes its root ConstraintLayout and the RecyclerView
 * inside it. Unlike the root-only bindings, bind looks the RecyclerView up by id and refuses to
 * build the binding when it is absent, so a caller gets either both views or an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lordenix.payments.R;

/**
 * Binding for layout_saved_options_upi, the list of the customer's saved UPI ids.
 */
public final class SavedOptionsUpiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerSavedUpi;

  public SavedOptionsUpiBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerSavedUpi) {
    this.rootLayout = rootLayout;
    this.recyclerSavedUpi = recyclerSavedUpi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SavedOptionsUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedOptionsUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_saved_options_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedOptionsUpiBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // A failed lookup leaves the labelled block with break, skipping the constructor and falling
    // through to the error; on success the return leaves the method first.
    missingId: {
      id = R.id.recyclerSavedUpi;
      RecyclerView recyclerSavedUpi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSavedUpi == null) {
        break missingId;
      }

      return new SavedOptionsUpiBinding((ConstraintLayout) rootView, recyclerSavedUpi);
    }
    // The id becomes its resource name in package:type/entry form, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
