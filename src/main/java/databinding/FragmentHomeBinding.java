/*
 * Collects typed references to every view that the home screen layout needs, so callers use fields
 * instead of repeated ID lookups. The two inflate methods build the tree from
 * R.layout.fragment_home and pass it to bind. bind walks a fixed list of 24 IDs below the root and
 * turns ten included layouts into their own binding objects, such as NetBankingCardBinding, before
 * calling the constructor. Most content views have a twin whose ID ends in Shimmer, and both sets
 * are looked up in the same tree and exposed side by side. Every field is final and set once, so
 * an instance never changes after bind returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import net.lordenix.payments.R;

/**
 * View binding type for {@code R.layout.fragment_home}.
 *
 * <p>Bind via {@link #inflate(LayoutInflater)} or {@link #bind(View)}; every view and included
 * layout is looked up by its XML ID during binding, and a missing one makes {@code bind(View)}
 * throw a {@link NullPointerException} naming its ID.</p>
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the view it was given to fill this field; it is never looked up by ID. Both getRoot
   * and getRootLayout return it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Included layouts are held as their own binding objects rather than as raw views, so their
   * inner views are reached through these fields, for example netBankingCard.tvBankName.
   */
  @NonNull
  public final CreditDebitCardBinding creditDebitCard;

  @NonNull
  public final CreditDebitCardShimmerBinding creditDebitCardShimmer;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final NetBankingCardBinding netBankingCard;

  @NonNull
  public final NetBankingCardShimmerBinding netBankingCardShimmer;

  @NonNull
  public final SavedOptionsBinding savedOptions;

  @NonNull
  public final SavedOptionsShimmerBinding savedOptionsShimmer;

  @NonNull
  public final UpiCardBinding upiCard;

  @NonNull
  public final UpiCardShimmerBinding upiCardShimmer;

  @NonNull
  public final WalletCardBinding walletCard;

  @NonNull
  public final ConstraintLayout mainContentLayout;

  @NonNull
  public final ConstraintLayout mainContentLayoutShimmer;

  @NonNull
  public final MaterialCardView materialCardHeader;

  @NonNull
  public final MaterialCardView materialCardHeaderShimmer;

  /**
   * The same ID is also looked up inside NetBankingCardBinding, so this tree can hold it more than
   * once. The view stored here is the first match that findChildViewById reaches in the tree's
   * order.
   */
  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView2Shimmer;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final ScrollView scrollView4Shimmer;

  /**
   * This is the only field of the ShimmerFrameLayout type from the Facebook shimmer library, and
   * unlike most views here it has no Shimmer-suffixed twin.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final MaterialTextView tvAmount;

  @NonNull
  public final MaterialTextView tvAmountShimmer;

  @NonNull
  public final MaterialTextView tvShowBreakup;

  @NonNull
  public final MaterialTextView tvShowBreakupShimmer;

  public FragmentHomeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull CreditDebitCardBinding creditDebitCard,
      @NonNull CreditDebitCardShimmerBinding creditDebitCardShimmer, @NonNull FooterBinding footer,
      @NonNull NetBankingCardBinding netBankingCard,
      @NonNull NetBankingCardShimmerBinding netBankingCardShimmer,
      @NonNull SavedOptionsBinding savedOptions,
      @NonNull SavedOptionsShimmerBinding savedOptionsShimmer, @NonNull UpiCardBinding upiCard,
      @NonNull UpiCardShimmerBinding upiCardShimmer, @NonNull WalletCardBinding walletCard,
      @NonNull ConstraintLayout mainContentLayout,
      @NonNull ConstraintLayout mainContentLayoutShimmer,
      @NonNull MaterialCardView materialCardHeader,
      @NonNull MaterialCardView materialCardHeaderShimmer,
      @NonNull MaterialTextView materialTextView2,
      @NonNull MaterialTextView materialTextView2Shimmer, @NonNull ScrollView scrollView4,
      @NonNull ScrollView scrollView4Shimmer, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull MaterialTextView tvAmount, @NonNull MaterialTextView tvAmountShimmer,
      @NonNull MaterialTextView tvShowBreakup, @NonNull MaterialTextView tvShowBreakupShimmer) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.creditDebitCard = creditDebitCard;
    this.creditDebitCardShimmer = creditDebitCardShimmer;
    this.footer = footer;
    this.netBankingCard = netBankingCard;
    this.netBankingCardShimmer = netBankingCardShimmer;
    this.savedOptions = savedOptions;
    this.savedOptionsShimmer = savedOptionsShimmer;
    this.upiCard = upiCard;
    this.upiCardShimmer = upiCardShimmer;
    this.walletCard = walletCard;
    this.mainContentLayout = mainContentLayout;
    this.mainContentLayoutShimmer = mainContentLayoutShimmer;
    this.materialCardHeader = materialCardHeader;
    this.materialCardHeaderShimmer = materialCardHeaderShimmer;
    this.materialTextView2 = materialTextView2;
    this.materialTextView2Shimmer = materialTextView2Shimmer;
    this.scrollView4 = scrollView4;
    this.scrollView4Shimmer = scrollView4Shimmer;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvAmount = tvAmount;
    this.tvAmountShimmer = tvAmountShimmer;
    this.tvShowBreakup = tvShowBreakup;
    this.tvShowBreakupShimmer = tvShowBreakupShimmer;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * Meets the ViewBinding contract by delegating, so both accessors always return the same root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until someone adds
   * it to one.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflater.inflate lets a non-null parent supply layout params without
   * attaching the view. The root is then added by hand only when attachToParent is true, and only
   * afterwards does bind run. If attachToParent is true, parent must not be null, or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup the ID is stored in id, so the failure path can name it. rootView must be a
   * ConstraintLayout or the final cast throws ClassCastException. findChildViewById is generic, so
   * a view found under an ID but of a different class than its local variable throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each included layout is bound as soon as it is found; the first missing ID is reported.
    int id;
    // break missingId jumps out of this labeled block and skips the return, so the throw below
    // runs only after a failed lookup.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layoutCreditDebitCard;
      View layoutCreditDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditDebitCard == null) {
        break missingId;
      }
      // The child binding is built straight away, so any exception from
      // CreditDebitCardBinding.bind escapes before any later ID in this method is checked.
      CreditDebitCardBinding binding_creditDebitCard = CreditDebitCardBinding.bind(layoutCreditDebitCard);

      id = R.id.layoutCreditDebitCardShimmer;
      View layoutCreditDebitCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditDebitCardShimmer == null) {
        break missingId;
      }
      CreditDebitCardShimmerBinding binding_creditDebitCardShimmer = CreditDebitCardShimmerBinding.bind(layoutCreditDebitCardShimmer);

      // Example: if layoutFooter is absent, id still holds R.id.layoutFooter when the break runs.
      // The two credit/debit bindings built so far are dropped, and the message ends in a name of
      // the form package:id/layoutFooter.
      id = R.id.layoutFooter;
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      FooterBinding binding_footer = FooterBinding.bind(layoutFooter);

      id = R.id.layoutNetBankingCard;
      View layoutNetBankingCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetBankingCard == null) {
        break missingId;
      }
      // NetBankingCardBinding.bind needs its own 29 IDs inside this included view, and needs the
      // view to be a ConstraintLayout. A change to that card's layout can therefore make this home
      // binding fail as well.
      NetBankingCardBinding binding_netBankingCard = NetBankingCardBinding.bind(layoutNetBankingCard);

      id = R.id.layoutNetBankingCardShimmer;
      View layoutNetBankingCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetBankingCardShimmer == null) {
        break missingId;
      }
      NetBankingCardShimmerBinding binding_netBankingCardShimmer = NetBankingCardShimmerBinding.bind(layoutNetBankingCardShimmer);

      id = R.id.layoutSavedOptions;
      View layoutSavedOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedOptions == null) {
        break missingId;
      }
      SavedOptionsBinding binding_savedOptions = SavedOptionsBinding.bind(layoutSavedOptions);

      id = R.id.layoutSavedOptionsShimmer;
      View layoutSavedOptionsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedOptionsShimmer == null) {
        break missingId;
      }
      SavedOptionsShimmerBinding binding_savedOptionsShimmer = SavedOptionsShimmerBinding.bind(layoutSavedOptionsShimmer);

      id = R.id.layoutUPICard;
      View layoutUPICard = ViewBindings.findChildViewById(rootView, id);
      if (layoutUPICard == null) {
        break missingId;
      }
      UpiCardBinding binding_upiCard = UpiCardBinding.bind(layoutUPICard);

      id = R.id.layoutUPICardShimmer;
      View layoutUPICardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutUPICardShimmer == null) {
        break missingId;
      }
      UpiCardShimmerBinding binding_upiCardShimmer = UpiCardShimmerBinding.bind(layoutUPICardShimmer);

      id = R.id.layoutWalletCard;
      View layoutWalletCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletCard == null) {
        break missingId;
      }
      WalletCardBinding binding_walletCard = WalletCardBinding.bind(layoutWalletCard);

      // From here on each ID maps to a single view with no child binding; only the type of the
      // local variable decides the cast.
      id = R.id.mainContentLayout;
      ConstraintLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.mainContentLayoutShimmer;
      ConstraintLayout mainContentLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.materialCardHeader;
      MaterialCardView materialCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (materialCardHeader == null) {
        break missingId;
      }

      id = R.id.materialCardHeaderShimmer;
      MaterialCardView materialCardHeaderShimmer = ViewBindings.findChildViewById(rootView, id);
      if (materialCardHeaderShimmer == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView2Shimmer;
      MaterialTextView materialTextView2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2Shimmer == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.scrollView4Shimmer;
      ScrollView scrollView4Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4Shimmer == null) {
        break missingId;
      }

      // The shimmer container is checked after the two scroll views and before the amount texts.
      // Moving a lookup changes only which ID is reported when several are missing, not the result
      // on success.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountShimmer;
      MaterialTextView tvAmountShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountShimmer == null) {
        break missingId;
      }

      id = R.id.tvShowBreakup;
      MaterialTextView tvShowBreakup = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBreakup == null) {
        break missingId;
      }

      id = R.id.tvShowBreakupShimmer;
      MaterialTextView tvShowBreakupShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBreakupShimmer == null) {
        break missingId;
      }

      // The found views go to the constructor in its parameter order. The root is cast rather than
      // checked, because only a ConstraintLayout fits the root field.
      return new FragmentHomeBinding((ConstraintLayout) rootView, constraintLayout,
          binding_creditDebitCard, binding_creditDebitCardShimmer, binding_footer,
          binding_netBankingCard, binding_netBankingCardShimmer, binding_savedOptions,
          binding_savedOptionsShimmer, binding_upiCard, binding_upiCardShimmer, binding_walletCard,
          mainContentLayout, mainContentLayoutShimmer, materialCardHeader,
          materialCardHeaderShimmer, materialTextView2, materialTextView2Shimmer, scrollView4,
          scrollView4Shimmer, shimmerFrameLayout, tvAmount, tvAmountShimmer, tvShowBreakup,
          tvShowBreakupShimmer);
    }
    // This line is reached only through break missingId, with id holding the ID whose lookup
    // failed. getResourceName turns that integer into package:type/entry text, so the message
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
