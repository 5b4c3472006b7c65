/*
 * Collects the views of layout_net_banking_bottom_sheet into a binding whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up nine children
 * by id in field order and throws with the resource name of the first one missing. It takes the
 * tenth field, parent, from the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

public final class NetBankingBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutImgClose;

  @NonNull
  public final ConstraintLayout layoutNoRecord;

  @NonNull
  public final MaterialTextView materialTextView;

  /**
   * When built by bind, this refers to the same LinearLayout as rootLayout; it has nothing to do
   * with the parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final TextInputEditText textInputSearch;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Arguments are positional; rootLayout and parent receive the same object from bind, but the
   * constructor does not require that.
   */
  public NetBankingBottomSheetBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutImgClose, @NonNull ConstraintLayout layoutNoRecord,
      @NonNull MaterialTextView materialTextView, @NonNull LinearLayout parent,
      @NonNull RecyclerView recyclerView, @NonNull TextInputLayout textInputLayoutSearch,
      @NonNull TextInputEditText textInputSearch, @NonNull MaterialTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.constraintLayout4 = constraintLayout4;
    this.imgClose = imgClose;
    this.layoutImgClose = layoutImgClose;
    this.layoutNoRecord = layoutNoRecord;
    this.materialTextView = materialTextView;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.textInputSearch = textInputSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static NetBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the other overload with no parent, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetBankingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than parent; attaching, if asked, is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_net_banking_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetBankingBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Any failed lookup leaves the block with id naming that view and falls to the throw below.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutImgClose;
      ConstraintLayout layoutImgClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgClose == null) {
        break missingId;
      }

      id = R.id.layoutNoRecord;
      ConstraintLayout layoutNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecord == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      // The root is the view held as parent, and findChildViewById only searches below the root,
      // so the root is cast instead of looked up. This step cannot break, and a root that is not a
      // LinearLayout throws ClassCastException here, before recyclerView and the views after it
      // are checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSearch;
      TextInputLayout textInputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSearch == null) {
        break missingId;
      }

      id = R.id.textInputSearch;
      TextInputEditText textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so both root fields end up as the same object.
      return new NetBankingBottomSheetBinding((LinearLayout) rootView, constraintLayout4, imgClose,
          layoutImgClose, layoutNoRecord, materialTextView, parent, recyclerView,
          textInputLayoutSearch, textInputSearch, tvTitle);
    }
    // Example: if recyclerView is missing, the five earlier lookups pass and id holds
    // R.id.recyclerView, so the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
