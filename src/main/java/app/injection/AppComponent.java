package app.injection;

import dagger.Component;

import app.payment.netbanking.CardPaymentSheet;
import app.payment.netbanking.NetBankingDialog;
import app.payment.netbanking.PaymentMethodsController;
import app.payment.netbanking.UpiPaymentSheet;
import app.payment.netbanking.WalletSelectionSheet;

import javax.inject.Singleton;

import net.lordenix.payments.ui.PaymentActivity;
import net.lordenix.payments.ui.fragment.HomeFragment;
import net.lordenix.payments.ui.fragment.WaitingFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton sets the scope for scoped bindings, which here keeps one service class per component
 * instance. The implementation fills each target's view model, except for the activity.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(@NotNull PaymentActivity activity);

    void inject(@NotNull HomeFragment homeFragment);

    void inject(@NotNull WaitingFragment waitingFragment);

    void inject(@NotNull CardPaymentSheet cardPaymentSheet);

    void inject(@NotNull UpiPaymentSheet upiPaymentSheet);

    void inject(@NotNull NetBankingDialog netBankingDialog);

    void inject(@NotNull WalletSelectionSheet walletSelectionSheet);

    void inject(@NotNull PaymentMethodsController paymentMethodsController);

}
