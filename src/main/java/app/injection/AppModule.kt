/*
 * Dagger module that provides the context it was built with and the PaymentService class as
 * singletons, plus an AppInfo holding that context's package name.
 */
package app.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.lordenix.payments.data.model.AppInfo
import payment.api.PaymentService

@Module
class AppModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideContext(): Context {
        return this.context
    }

    @Singleton
    @Provides
    fun providePaymentServiceClass(): Class<PaymentService> {
        return PaymentService::class.java
    }

    /**
     * No scope, so each injection gets a fresh AppInfo.
     */
    @Provides
    fun provideAppInfo(): AppInfo {
        return AppInfo(packageName = this.context.packageName)
    }
}
