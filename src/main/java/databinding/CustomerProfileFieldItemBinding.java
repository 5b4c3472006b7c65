/*
 * Turns the layout_customer_profile_field_item layout into one object holding typed references to
 * its root LinearLayout and sixteen child views. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each child by id in a fixed order and calls
 * the constructor only after every lookup has succeeded. Callers then read the public final fields
 * and getRoot; the class keeps no state beyond the fields set once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.lordenix.payments.R;

public final class CustomerProfileFieldItemBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it, and every other field
   * was found by a child lookup beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * The only field typed MaterialAutoCompleteTextView; the view found in bind is cast to this
   * type, so a view of another class under etList fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etList;

  @NonNull
  public final TextInputEditText etNumeric;

  @NonNull
  public final TextInputEditText etPercentage;

  @NonNull
  public final TextInputEditText etText;

  @NonNull
  public final TextInputLayout textInputLayoutAmount;

  @NonNull
  public final TextInputLayout textInputLayoutDate;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutList;

  @NonNull
  public final TextInputLayout textInputLayoutNumeric;

  @NonNull
  public final TextInputLayout textInputLayoutPercentage;

  @NonNull
  public final TextInputLayout textInputLayoutText;

  public CustomerProfileFieldItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull CheckBox checkBox,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etEmail, @NonNull MaterialAutoCompleteTextView etList,
      @NonNull TextInputEditText etNumeric, @NonNull TextInputEditText etPercentage,
      @NonNull TextInputEditText etText, @NonNull TextInputLayout textInputLayoutAmount,
      @NonNull TextInputLayout textInputLayoutDate, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutList, @NonNull TextInputLayout textInputLayoutNumeric,
      @NonNull TextInputLayout textInputLayoutPercentage,
      @NonNull TextInputLayout textInputLayoutText) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkBox = checkBox;
    this.etAmount = etAmount;
    this.etDate = etDate;
    this.etEmail = etEmail;
    this.etList = etList;
    this.etNumeric = etNumeric;
    this.etPercentage = etPercentage;
    this.etText = etText;
    this.textInputLayoutAmount = textInputLayoutAmount;
    this.textInputLayoutDate = textInputLayoutDate;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutList = textInputLayoutList;
    this.textInputLayoutNumeric = textInputLayoutNumeric;
    this.textInputLayoutPercentage = textInputLayoutPercentage;
    this.textInputLayoutText = textInputLayoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerProfileFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_width and layout_height are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerProfileFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // refused here and done by hand below. This keeps the returned view equal to the layout's own
    // top view rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_customer_profile_field_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; a null parent here throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerProfileFieldItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // Any lookup that finds nothing leaves through break to the code after this block, while full
    // success returns from inside it, so the throw below is reached only when a view is missing.
    missingId: {
      // Lookups run in field order and stop at the first gap: if etAmount is found but etDate is
      // not, id still holds R.id.etDate when the break fires, and the error names that view.
      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etList;
      MaterialAutoCompleteTextView etList = ViewBindings.findChildViewById(rootView, id);
      if (etList == null) {
        break missingId;
      }

      id = R.id.etNumeric;
      TextInputEditText etNumeric = ViewBindings.findChildViewById(rootView, id);
      if (etNumeric == null) {
        break missingId;
      }

      id = R.id.etPercentage;
      TextInputEditText etPercentage = ViewBindings.findChildViewById(rootView, id);
      if (etPercentage == null) {
        break missingId;
      }

      id = R.id.etText;
      TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAmount;
      TextInputLayout textInputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDate;
      TextInputLayout textInputLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDate == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutList;
      TextInputLayout textInputLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutList == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNumeric;
      TextInputLayout textInputLayoutNumeric = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNumeric == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPercentage;
      TextInputLayout textInputLayoutPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPercentage == null) {
        break missingId;
      }

      id = R.id.textInputLayoutText;
      TextInputLayout textInputLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if bind is handed a view of
      // another class, even when all sixteen children were found.
      return new CustomerProfileFieldItemBinding((LinearLayout) rootView, buttonSubmit, checkBox,
          etAmount, etDate, etEmail, etList, etNumeric, etPercentage, etText, textInputLayoutAmount,
          textInputLayoutDate, textInputLayoutEmail, textInputLayoutList, textInputLayoutNumeric,
          textInputLayoutPercentage, textInputLayoutText);
    }
    // getResourceName gives the full name of the failed id, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
