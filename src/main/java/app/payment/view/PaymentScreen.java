/*
 * Declares the callbacks a payment screen exposes: loading control, access to the PaymentRequest,
 * get and set pairs for settings and SDK endpoints, event and outcome reporting, and switching the
 * toolbar state.
 */
package app.payment.view;

import net.lordenix.payments.data.remote.response.PaymentReceiptResponseModel;
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel;
import net.lordenix.payments.data.remote.response.SettingResponseModel;
import net.lordenix.payments.domain.service.PaymentRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentScreen {
    void showLoading();

    void hideLoading();

    @NotNull
    PaymentRequest getPaymentRequest();

    /**
     * May return null, so callers must check it before use, unlike getPaymentRequest, which is
     * marked NotNull.
     */
    @Nullable
    SettingResponseModel getSettings();

    void setSettings(@NotNull SettingResponseModel settingResponseModel);

    @Nullable
    SdkEndPointsResponseModel getSdkEndPoints();

    void setSdkEndPoints(@NotNull SdkEndPointsResponseModel sdkEndPointsResponse);

    void reportEvent(@NotNull String eventId, @NotNull String eventDesc);

    void reportSuccess(@NotNull PaymentReceiptResponseModel paymentReceiptResponse);

    void reportFailure(@NotNull String message);

    void restoreToolbar();

    void showWaitingToolbar();
}
