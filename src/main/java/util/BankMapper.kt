/*
 * Turns sub-process methods into BankModel entries in input order. Each entry keeps the item's id
 * and name and builds an icon URL from the id.
 */
package util

import net.lordenix.payments.data.model.BankModel
import net.lordenix.payments.data.remote.response.SubProcessResponseModel

class BankMapper {
    companion object {
        fun toBankModels(subProcessMethodList: List<SubProcessResponseModel.SubProcessMethod>): List<BankModel>? {
            var bankList: MutableList<BankModel> = arrayListOf()
            subProcessMethodList.forEach {
                bankList.add(
                    net.lordenix.payments.data.model.BankModel(
                        it.id,
                        it.subProcessMethodName,
                        PaymentHelper.getS3ResourceUrl("${it.id}.png")
                    )
                )
            }

            // Empty input returns null instead of an empty list, so callers must handle null.
            return if (bankList.isEmpty()) null else bankList
        }
    }
}
