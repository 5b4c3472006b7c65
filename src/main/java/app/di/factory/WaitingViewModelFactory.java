/*
 * Assembles WaitingViewModel from four use cases, each obtained from its own provider. create or
 * the constructor stores the providers, and get() resolves all four in order and passes them to
 * newInstance, which calls the view-model constructor. The providers are the only state; they are
 * set once and never changed.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.component.PaymentReceiptUseCase;
import app.di.component.PaymentUseCase;
import app.di.component.TransactionStatusUseCase;
import app.di.component.UpdateUpiStatusUseCase;
import viewmodel.WaitingViewModel;

/**
 * Creates a new WaitingViewModel on every get(); its four use cases are pulled from their
 * providers at that moment, and none is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WaitingViewModelFactory implements Factory<WaitingViewModel> {
  /**
   * The four provider fields match the four constructor parameters one-to-one, and each get()
   * reads every one of them.
   */
  public final Provider<PaymentUseCase> paymentUseCaseProvider;

  public final Provider<PaymentReceiptUseCase> paymentReceiptUseCaseProvider;

  public final Provider<UpdateUpiStatusUseCase> updateUpiStatusUseCaseProvider;

  public final Provider<TransactionStatusUseCase> transactionStatusUseCaseProvider;

  public WaitingViewModelFactory(Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<PaymentReceiptUseCase> paymentReceiptUseCaseProvider,
      Provider<UpdateUpiStatusUseCase> updateUpiStatusUseCaseProvider,
      Provider<TransactionStatusUseCase> transactionStatusUseCaseProvider) {
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.paymentReceiptUseCaseProvider = paymentReceiptUseCaseProvider;
    this.updateUpiStatusUseCaseProvider = updateUpiStatusUseCaseProvider;
    this.transactionStatusUseCaseProvider = transactionStatusUseCaseProvider;
  }

  @Override
  public WaitingViewModel get() {
    // Java evaluates these arguments left to right, so the order is payment, receipt, UPI status
    // update, then transaction status; if one throws, the later providers are not called and no
    // view model is built.
    return newInstance(paymentUseCaseProvider.get(), paymentReceiptUseCaseProvider.get(), updateUpiStatusUseCaseProvider.get(), transactionStatusUseCaseProvider.get());
  }

  public static WaitingViewModelFactory create(Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<PaymentReceiptUseCase> paymentReceiptUseCaseProvider,
      Provider<UpdateUpiStatusUseCase> updateUpiStatusUseCaseProvider,
      Provider<TransactionStatusUseCase> transactionStatusUseCaseProvider) {
    // Static twin of the constructor, for building a factory from providers alone.
    return new WaitingViewModelFactory(paymentUseCaseProvider, paymentReceiptUseCaseProvider, updateUpiStatusUseCaseProvider, transactionStatusUseCaseProvider);
  }

  /**
   * Builds the view model without providers; the argument order mirrors the WaitingViewModel
   * constructor.
   */
  public static WaitingViewModel newInstance(PaymentUseCase paymentUseCase,
      PaymentReceiptUseCase paymentReceiptUseCase, UpdateUpiStatusUseCase updateUpiStatusUseCase,
      TransactionStatusUseCase transactionStatusUseCase) {
    // All four parameter types differ, so swapping two arguments is a compile error rather than a
    // silent mix-up.
    return new WaitingViewModel(paymentUseCase, paymentReceiptUseCase, updateUpiStatusUseCase, transactionStatusUseCase);
  }
}
