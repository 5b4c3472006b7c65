/*
 * Wires the payment screens' dependencies from one AppModule. The builder hands the module to
 * AppComponentImpl, whose constructor wraps the service-class factory in DoubleCheck before
 * anything else runs. Requests then flow downward: an inject call asks for a view model, the view
 * model's create method asks for its use cases, each use case gets a fresh
 * PaymentRemoteDataSource, and each client reads the shared service class plus a newly provided
 * AppInfo. Every inject except the activity's ends with a static injector helper writing the new
 * view model into the target's field.
 */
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
import app.payment.netbanking.CardPaymentSheetInjector;
import app.payment.netbanking.CardPaymentSheet;
import app.payment.netbanking.PaymentMethodsControllerInjector;
import app.payment.netbanking.NetBankingDialogInjector;
import app.payment.netbanking.NetBankingDialog;
import app.payment.netbanking.PaymentMethodsController;
import app.payment.netbanking.UpiPaymentSheetInjector;
import app.payment.netbanking.UpiPaymentSheet;
import app.payment.netbanking.WalletSelectionSheetInjector;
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
  /**
   * Each call returns a new, empty Builder; builders share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until setAppModule runs; build checks it, so a builder never yields a component without
     * a module.
     */
    public AppModule appModule;

    /**
     * Rejects null at once with NullPointerException rather than at build time, and returns this
     * so calls chain.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if no module was set, as in builder().build(). Each successful
     * call makes a separate component with its own DoubleCheck, so providePaymentServiceClass runs
     * once per component, not once per process.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Only the service class is cached. API clients, use cases and view models are all built anew
   * on each request.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Read by createPaymentRemoteDataSource on every call, since AppInfo comes straight from the
     * module with no caching.
     */
    public final AppModule appModule;

    public final AppComponentImpl self = this;

    /**
     * Holds the DoubleCheck wrapper rather than the bare factory; the bare factory would call the
     * module for every client built.
     */
    public Provider<Class<PaymentService>> paymentServiceClassProvider;

    /**
     * initialize must run here, before any create method, because createPaymentRemoteDataSource
     * dereferences paymentServiceClassProvider.
     */
    public AppComponentImpl(AppModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);

    }

    /**
     * Builds a new client on each call, using the cached service class and a fresh AppInfo from
     * the module.
     */
    public PaymentRemoteDataSource createPaymentRemoteDataSource() {
      // get() may make the first providePaymentServiceClass call, before provideAppInfo runs; a
      // null from either throws NullPointerException before the client is constructed.
      return new PaymentRemoteDataSource(paymentServiceClassProvider.get(), AppInfoFactory.provideAppInfo(appModule));
    }

    /**
     * Each use case method here and below wraps one new client; no two use cases share a client,
     * even inside the same view model.
     */
    public ConvenienceFeeUseCase createConvenienceFeeUseCase() {
      return new ConvenienceFeeUseCase(createPaymentRemoteDataSource());
    }

    public SettingsUseCase createSettingsUseCase() {
      return new SettingsUseCase(createPaymentRemoteDataSource());
    }

    public SubProcessUseCase createSubProcessUseCase() {
      return new SubProcessUseCase(createPaymentRemoteDataSource());
    }

    public ValidateUpiUseCase createValidateUpiUseCase() {
      return new ValidateUpiUseCase(createPaymentRemoteDataSource());
    }

    public CardBinValidationUseCase createCardBinValidationUseCase() {
      return new CardBinValidationUseCase(createPaymentRemoteDataSource());
    }

    public SdkEndPointsUseCase createSdkEndPointsUseCase() {
      return new SdkEndPointsUseCase(createPaymentRemoteDataSource());
    }

    public CustomerAdUseCase createCustomerAdUseCase() {
      return new CustomerAdUseCase(createPaymentRemoteDataSource());
    }

    /**
     * Takes seven use cases, each with its own client. One view model therefore costs seven
     * createPaymentRemoteDataSource calls and seven provideAppInfo calls.
     */
    public PaymentViewModel createPaymentViewModel() {
      // Java evaluates these arguments left to right, so the clients are created in parameter
      // order, and a failure in, say, createSubProcessUseCase stops before the last four are
      // built.
      return new PaymentViewModel(createConvenienceFeeUseCase(), createSettingsUseCase(), createSubProcessUseCase(), createValidateUpiUseCase(), createCardBinValidationUseCase(), createSdkEndPointsUseCase(), createCustomerAdUseCase());
    }

    public PaymentUseCase createPaymentUseCase() {
      return new PaymentUseCase(createPaymentRemoteDataSource());
    }

    public PaymentReceiptUseCase createPaymentReceiptUseCase() {
      return new PaymentReceiptUseCase(createPaymentRemoteDataSource());
    }

    public UpdateUpiStatusUseCase createUpdateUpiStatusUseCase() {
      return new UpdateUpiStatusUseCase(createPaymentRemoteDataSource());
    }

    public TransactionStatusUseCase createTransactionStatusUseCase() {
      return new TransactionStatusUseCase(createPaymentRemoteDataSource());
    }

    public WaitingViewModel createWaitingViewModel() {
      // One WaitingViewModel costs four clients and four provideAppInfo calls, against seven of
      // each for a PaymentViewModel.
      return new WaitingViewModel(createPaymentUseCase(), createPaymentReceiptUseCase(), createUpdateUpiStatusUseCase(), createTransactionStatusUseCase());
    }

    @SuppressWarnings("unchecked")
    public void initialize(final AppModule appModuleParam) {
      // DoubleCheck calls providePaymentServiceClass at most once, on the first get(). It returns
      // that same class afterwards, across threads too.
      this.paymentServiceClassProvider = DoubleCheck.provider(PaymentServiceClassFactory.create(appModuleParam));
    }

    /**
     * No field is written and no view model is built, so this call has no effect on the activity.
     */
    @Override
    public void inject(PaymentActivity activity) {
    }

    @Override
    public void inject(HomeFragment fragment) {
      // The instance returned by injectHomeFragment is discarded; the field write is the effect.
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(WaitingFragment fragment) {
      injectWaitingFragment(fragment);
    }

    @Override
    public void inject(CardPaymentSheet cardPaymentSheet) {
      injectCardPaymentSheet(cardPaymentSheet);
    }

    @Override
    public void inject(UpiPaymentSheet upiPaymentSheet) {
      injectUpiPaymentSheet(upiPaymentSheet);
    }

    @Override
    public void inject(NetBankingDialog netBankingDialog) {
      injectNetBankingDialog(netBankingDialog);
    }

    @Override
    public void inject(WalletSelectionSheet walletSelectionSheet) {
      injectWalletSelectionSheet(walletSelectionSheet);
    }

    @Override
    public void inject(PaymentMethodsController paymentMethodsController) {
      injectPaymentMethodsController(paymentMethodsController);
    }

    /**
     * Calls the static injector helper with a freshly built view model rather than a
     * MembersInjector, so the component holds no provider or view model between calls.
     */
    public HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragmentInjector.injectViewModel(instance, createPaymentViewModel());
      return instance;
    }

    /**
     * WaitingFragment is the one target given a WaitingViewModel; the others get a
     * PaymentViewModel.
     */
    public WaitingFragment injectWaitingFragment(WaitingFragment instance) {
      WaitingFragmentInjector.injectViewModel(instance, createWaitingViewModel());
      return instance;
    }

    /**
     * Like the other sheet, dialog and controller methods below, builds its own PaymentViewModel:
     * injecting CardPaymentSheet and then UpiPaymentSheet leaves them holding two distinct
     * objects.
     */
    public CardPaymentSheet injectCardPaymentSheet(CardPaymentSheet instance) {
      CardPaymentSheetInjector.injectViewModel(instance, createPaymentViewModel());
      return instance;
    }

    public UpiPaymentSheet injectUpiPaymentSheet(UpiPaymentSheet instance) {
      UpiPaymentSheetInjector.injectViewModel(instance, createPaymentViewModel());
      return instance;
    }

    public NetBankingDialog injectNetBankingDialog(NetBankingDialog instance) {
      NetBankingDialogInjector.injectViewModel(instance, createPaymentViewModel());
      return instance;
    }

    public WalletSelectionSheet injectWalletSelectionSheet(WalletSelectionSheet instance) {
      WalletSelectionSheetInjector.injectViewModel(instance, createPaymentViewModel());
      return instance;
    }

    public PaymentMethodsController injectPaymentMethodsController(
        PaymentMethodsController instance) {
      // Re-injecting the same controller builds another view model and overwrites the field.
      PaymentMethodsControllerInjector.injectViewModel(instance, createPaymentViewModel());
      return instance;
    }
  }
}
