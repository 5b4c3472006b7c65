/*
 * Maps a JSON configuration payload onto nested Gson data classes: a version block, a key block
 * with payment and resource parts, and a block of URL entries. Gson binds each property through
 * its SerializedName key, so Kotlin names may change but the quoted keys must match the payload.
 */
package net.lordenix.payments.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming fields that Gson reads by reflection; each nested
 * class repeats it because the annotation does not cover nested types.
 */
@Keep
data class SdkEndPointsResponseModel(
	@SerializedName("sdkVersion") val sdkVersion: SdkVersion,
	@SerializedName("keys") val keys: Keys,
	@SerializedName("urls") val urls: Urls
) {
	/**
	 * All three versions arrive as strings, so any comparison must parse them first.
	 */
	@Keep
	data class SdkVersion(
		@SerializedName("maxVersion") val maxVersion: String,
		@SerializedName("minVersion") val minVersion: String,
		@SerializedName("minOSVersion") val minOSVersion: String
	)

	@Keep
	data class Keys(
		@SerializedName("payment") val payment: Payment,
		@SerializedName("resourceKey") val resourceKey: ResourceKey
	) {
		@Keep
		data class Payment(
			@SerializedName("tokenTransformation") val tokenTransformation: String,
			@SerializedName("paymentAlgo") val paymentAlgo: String,
			@SerializedName("paymentTransformation") val paymentTransformation: String
		)

		@Keep
		data class ResourceKey(
			@SerializedName("stringKey") val stringKey: String
		)
	}

	/**
	 * successUrl and failureUrl are read from JSON arrays into lists, while every other entry is a
	 * single string.
	 */
	@Keep
	data class Urls(
		@SerializedName("baseUrl") val baseUrl: String,
		@SerializedName("settings") val settings: String,
		@SerializedName("convenienceFee") val convenienceFee: String,
		@SerializedName("payments") val payments: String,
		@SerializedName("paymentReceipt") val paymentReceipt: String,
		@SerializedName("subProcessMethods") val subProcessMethods: String,
		@SerializedName("validateUPI") val validateUPI: String,
		@SerializedName("updateStatus") val updateStatus: String,
		@SerializedName("transactionStatus") val transactionStatus: String,
		@SerializedName("binLookup") val binLookup: String,
		@SerializedName("generatePaymentWidgetToken") val generatePaymentWidgetToken: String,
		@SerializedName("paymentWidget") val paymentWidget: String,
		@SerializedName("s3BucketUrl") val s3BucketUrl: String,
		@SerializedName("successUrl") val successUrl: List<String>,
		@SerializedName("failureUrl") val failureUrl: List<String>,
		@SerializedName("cardBinLookup") val cardBinLookup: String
	)
}
