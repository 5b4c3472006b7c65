/*
 * Binds the layout_wallet_bottom_sheet layout, whose root is a LinearLayout, to typed fields for
 * its search input, RecyclerView, text views and container views. inflate creates the hierarchy
 * and hands the root to bind. bind looks up nine children by ID and fills one further field
 * straight from the root, so the returned binding references the root twice. Any absent child ID
 * ends in a NullPointerException that names that ID.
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

public final class WalletBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutImgClose;

  @NonNull
  public final ConstraintLayout layoutNoRecord;

  @NonNull
  public final MaterialTextView materialTextView;

  /**
   * Refers to the same LinearLayout as rootView whenever the binding comes from bind, which fills
   * both from the one root view.
   */
  @NonNull
  public final LinearLayout layoutWalletBottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final TextInputEditText textInputSearch;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Takes layoutWalletBottomSheet separately from rootView, although bind passes the same object
   * for both. Nothing here checks that the two arguments agree.
   */
  public WalletBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutImgClose, @NonNull ConstraintLayout layoutNoRecord,
      @NonNull MaterialTextView materialTextView, @NonNull LinearLayout layoutWalletBottomSheet,
      @NonNull RecyclerView recyclerView, @NonNull TextInputLayout textInputLayoutSearch,
      @NonNull TextInputEditText textInputSearch, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.imgClose = imgClose;
    this.layoutImgClose = layoutImgClose;
    this.layoutNoRecord = layoutNoRecord;
    this.materialTextView = materialTextView;
    this.layoutWalletBottomSheet = layoutWalletBottomSheet;
    this.recyclerView = recyclerView;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.textInputSearch = textInputSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, so a non-null parent only shapes the
    // root's layout parameters. The later addView needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_wallet_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBottomSheetBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. When a lookup breaks out, the throw after the block
    // reads whichever ID was set last.
    int id;
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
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

      // findChildViewById only searches below the root, so this field is taken from the root
      // itself by cast, with no ID lookup and no null check. A root that is not a LinearLayout
      // throws ClassCastException here, before recyclerView is searched.
      LinearLayout layoutWalletBottomSheet = (LinearLayout) rootView;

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

      // The edit text is looked up by its own ID, independently of textInputLayoutSearch. Finding
      // the surrounding layout does not guarantee this lookup succeeds.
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

      return new WalletBottomSheetBinding((LinearLayout) rootView, constraintLayout6, imgClose,
          layoutImgClose, layoutNoRecord, materialTextView, layoutWalletBottomSheet, recyclerView,
          textInputLayoutSearch, textInputSearch, tvTitle);
    }
    // For example, if the first five lookups succeed and recyclerView is absent, id is
    // R.id.recyclerView here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
