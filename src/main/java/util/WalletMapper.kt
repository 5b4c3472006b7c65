/*
 * Turns sub-process methods into WalletModel entries in input order. Each numeric id is replaced
 * by a wallet code, which is used both as the model's code and as its icon name.
 */
package util

import net.lordenix.payments.data.model.WalletModel
import net.lordenix.payments.data.remote.response.SubProcessResponseModel

class WalletMapper {
    companion object {
        fun toWalletModels(subProcessMethodList : List<SubProcessResponseModel.SubProcessMethod>): List<WalletModel>? {
            var walletList: MutableList<WalletModel> = arrayListOf()
            subProcessMethodList.forEach {
                walletList.add(
                    WalletModel(
                        getWalletCode(it.id),
                        it.subProcessMethodName,
                        PaymentHelper.getS3ResourceUrl("${getWalletCode(it.id)}.png")
                    )
                )
            }

            // Empty input returns null instead of an empty list.
            return if (walletList.isEmpty()) null else walletList
        }

        /**
         * The table is rebuilt on every call and covers only ids "13" to "20". For example, "15"
         * gives "WL003", so the icon is "WL003.png".
         */
        private fun getWalletCode(id: String): String {
            val map = HashMap<String?, String>()
            map["13"] = "WL007"
            map["14"] = "WL008"
            map["15"] = "WL003"
            map["16"] = "WL009"
            map["17"] = "WL006"
            map["18"] = "WL004"
            map["19"] = "WL005"
            map["20"] = "WL002"

            // Any other id gives an empty code, so its icon name becomes just ".png".
            return map[id] ?: ""
        }
    }
}
