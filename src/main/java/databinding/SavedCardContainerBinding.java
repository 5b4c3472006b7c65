/*
 * Binds the views of the layout_saved_card_container layout to typed final fields. Both inflate
 * overloads end in bind, and a caller holding an already inflated root can call bind directly.
 * bind looks up three children by ID and throws if any is absent, so a returned binding never
 * holds a null child reference.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lordenix.payments.R;

public final class SavedCardContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final RecyclerView recyclerSavedCard;

  public SavedCardContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout15, @NonNull LinearLayout constraintLayout3,
      @NonNull RecyclerView recyclerSavedCard) {
    this.rootView = rootView;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout3 = constraintLayout3;
    this.recyclerSavedCard = recyclerSavedCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which is always told false. A non-null parent
    // therefore only supplies layout parameters for the root. Attaching is left to the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_saved_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardContainerBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and set before each lookup, so a null result that
    // breaks out still leaves id naming the missing view. For example, if constraintLayout15 is
    // found but constraintLayout3 is not, the message ends with the resource name of
    // constraintLayout3, in package:id/entry form.
    int id;
    missingId: {
      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      LinearLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.recyclerSavedCard;
      RecyclerView recyclerSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSavedCard == null) {
        break missingId;
      }

      return new SavedCardContainerBinding((ConstraintLayout) rootView, constraintLayout15,
          constraintLayout3, recyclerSavedCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
