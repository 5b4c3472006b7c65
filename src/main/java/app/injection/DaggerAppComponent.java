package app.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import viewmodel.WaitingViewModel;
import viewmodel.PaymentViewModel;
import app.di.module.PaymentRemoteDataSource;
import app.di.component.ConvenienceFeeUseCase;
import app.di.component.CustomerAdUseCase;
import app.di.component.PaymentReceiptUseCase;
import app.di.component.PaymentUseCase;
import app.di.component.SdkEndPointsUseCase;
import app.di.component.SettingsUseCase;
import app.di.component.SubProcessUseCase;
import app.di.component.TransactionStatusUseCase;
import app.di.component.UpdateUpiStatusUseCase;
import app.di.component.CardBinValidationUseCase;
import app.di.component.ValidateUpiUseCase;
import app.payment.netbanking.CardBottomSheetInjector;
import app.payment.netbanking.CardPaymentSheet;
import app.payment.netbanking.LayoutSavedOptionsHandlerInjector;
import app.payment.netbanking.NBBottomSheetInjector;
import app.payment.netbanking.NetBankingDialog;
import app.payment.netbanking.PaymentMethodsController;
import app.payment.netbanking.UpiBottomSheetInjector;
import app.payment.netbanking.UpiPaymentSheet;
import app.payment.netbanking.WalletBottomSheetInjector;
import app.payment.netbanking.WalletSelectionSheet;

import net.lordenix.payments.ui.PaymentActivity;
import net.lordenix.payments.ui.fragment.HomeFragment;
import net.lordenix.payments.ui.fragment.WaitingFragment;

import payment.api.PaymentService;

import javax.inject.Provider;

import net.lordenix.payments.ui.fragment.HomeFragmentInjector;
import net.lordenix.payments.ui.fragment.WaitingFragmentInjector;

@DaggerGenerated
public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppModule appModule;

    /**
     * Rejects null at once, so a bad module shows up at this call and not at build().
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if setAppModule was never called.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Only the launcher class is cached. API clients, use cases and view models are all built anew
   * on each request.
   */
  public static final class AppComponentImpl implements AppComponent {
    public final AppModule appModule;

    public final AppComponentImpl self = this;

    public Provider<Class<PaymentService>> activityClassProvider;

    /**
     * initialize must run here, before any create method, because createLaunchConfig dereferences
     * activityClassProvider.
     */
    public AppComponentImpl(AppModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);

    }

    /**
     * Builds a new client on each call, using the cached launcher class and a fresh AppInfo from
     * the module.
     */
    public PaymentRemoteDataSource createLaunchConfig() {
      return new PaymentRemoteDataSource(activityClassProvider.get(), AppInfoFactory.provideAppInfo(appModule));
    }

    public ConvenienceFeeUseCase createUpiRepository() {
      return new ConvenienceFeeUseCase(createLaunchConfig());
    }

    public SettingsUseCase createCardRepository() {
      return new SettingsUseCase(createLaunchConfig());
    }

    public SubProcessUseCase createWalletRepository() {
      return new SubProcessUseCase(createLaunchConfig());
    }

    public ValidateUpiUseCase createNetBankingRepository() {
      return new ValidateUpiUseCase(createLaunchConfig());
    }

    public CardBinValidationUseCase createSavedOptionsRepository() {
      return new CardBinValidationUseCase(createLaunchConfig());
    }

    public SdkEndPointsUseCase createPaymentConfigRepository() {
      return new SdkEndPointsUseCase(createLaunchConfig());
    }

    public CustomerAdUseCase createUpiApi() {
      return new CustomerAdUseCase(createLaunchConfig());
    }

    /**
     * Takes seven use cases, each with its own client. One view model therefore costs seven
     * createLaunchConfig calls and seven provideAppInfo calls.
     */
    public PaymentViewModel createBottomSheetViewModel() {
      return new PaymentViewModel(createUpiRepository(), createCardRepository(), createWalletRepository(), createNetBankingRepository(), createSavedOptionsRepository(), createPaymentConfigRepository(), createUpiApi());
    }

    public PaymentUseCase createPaymentApi() {
      return new PaymentUseCase(createLaunchConfig());
    }

    public PaymentReceiptUseCase createWalletApi() {
      return new PaymentReceiptUseCase(createLaunchConfig());
    }

    public UpdateUpiStatusUseCase createCardApi() {
      return new UpdateUpiStatusUseCase(createLaunchConfig());
    }

    public TransactionStatusUseCase createSavedCardsStore() {
      return new TransactionStatusUseCase(createLaunchConfig());
    }

    /**
     * Takes four use cases, so each view model costs four clients and four provideAppInfo calls.
     */
    public WaitingViewModel createSavedOptionsViewModel() {
      return new WaitingViewModel(createPaymentApi(), createWalletApi(), createCardApi(), createSavedCardsStore());
    }

    @SuppressWarnings("unchecked")
    public void initialize(final AppModule appModuleParam) {
      // DoubleCheck calls provideLauncherClass at most once, on the first get(). It returns that
      // same class afterwards, across threads too.
      this.activityClassProvider = DoubleCheck.provider(ActivityClassFactory.create(appModuleParam));
    }

    /**
     * Nothing is set on the activity; the call is accepted and ignored.
     */
    @Override
    public void inject(PaymentActivity activity) {
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(WaitingFragment fragment) {
      injectWaitingFragment(fragment);
    }

    @Override
    public void inject(CardPaymentSheet cardPaymentSheet) {
      injectCardBottomSheet(cardPaymentSheet);
    }

    @Override
    public void inject(UpiPaymentSheet upiPaymentSheet) {
      injectUpiBottomSheet(upiPaymentSheet);
    }

    @Override
    public void inject(NetBankingDialog netBankingDialog) {
      injectNBBottomSheet(netBankingDialog);
    }

    @Override
    public void inject(WalletSelectionSheet walletSelectionSheet) {
      injectWalletBottomSheet(walletSelectionSheet);
    }

    @Override
    public void inject(PaymentMethodsController paymentMethodsController) {
      injectLayoutSavedOptionsHandler(paymentMethodsController);
    }

    /**
     * Each injection builds its own PaymentViewModel. The home fragment and the sheets never share
     * view model state through this component.
     */
    public HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragmentInjector.injectViewModel(instance, createBottomSheetViewModel());
      return instance;
    }

    public WaitingFragment injectWaitingFragment(WaitingFragment instance) {
      WaitingFragmentInjector.injectViewModel(instance, createSavedOptionsViewModel());
      return instance;
    }

    public CardPaymentSheet injectCardBottomSheet(CardPaymentSheet instance) {
      CardBottomSheetInjector.injectViewModel(instance, createBottomSheetViewModel());
      return instance;
    }

    public UpiPaymentSheet injectUpiBottomSheet(UpiPaymentSheet instance) {
      UpiBottomSheetInjector.injectViewModel(instance, createBottomSheetViewModel());
      return instance;
    }

    public NetBankingDialog injectNBBottomSheet(NetBankingDialog instance) {
      NBBottomSheetInjector.injectViewModel(instance, createBottomSheetViewModel());
      return instance;
    }

    public WalletSelectionSheet injectWalletBottomSheet(WalletSelectionSheet instance) {
      WalletBottomSheetInjector.injectViewModel(instance, createBottomSheetViewModel());
      return instance;
    }

    public PaymentMethodsController injectLayoutSavedOptionsHandler(
        PaymentMethodsController instance) {
      LayoutSavedOptionsHandlerInjector.injectViewModel(instance, createBottomSheetViewModel());
      return instance;
    }
  }
}
