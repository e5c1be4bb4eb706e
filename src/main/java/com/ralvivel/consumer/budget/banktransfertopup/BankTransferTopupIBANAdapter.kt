/*
 * Builds the rows of a list for choosing an IBAN when topping up by bank transfer, on top of the
 * paging adapter base, which receives the load-more callback and loader type. The base asks
 * onCreateViewHolderExtended for a holder per view type, then each holder's bind fills its row
 * from a SatisAdapterItem. IBAN rows pass their item's MultiIbanResponse to onClick, and the add
 * row calls addNewIban. The info row and the Compose header show fixed content.
 */
package com.ralvivel.consumer.budget.banktransfertopup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.budget.R
import com.ralvivel.consumer.budget.databinding.ItemIbanAddBinding
import com.ralvivel.consumer.budget.databinding.ItemIbanBinding
import com.ralvivel.consumer.budget.databinding.ItemSelectIbanInfoBinding
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.views.list.SatisAdapter
import com.ralvivel.consumer.views.list.baseviewholder.BaseViewHolder

class BankTransferTopupIBANAdapter(
    val context: Context,
    val onClick: ((MultiIbanResponse) -> Unit),
    val addNewIban: (() -> Unit),
    val activateIban: (() -> Unit),
    loadMore: (() -> Unit),
    loaderType: String?
) : SatisAdapter(loadMore, loaderType) {

    /**
     * View types are the layout resource ids of the XML rows, plus a separate negative constant
     * for the Compose header; any other type fails fast with an exception rather than producing a
     * blank row.
     */
    override fun onCreateViewHolderExtended(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // The header gets a bare ComposeView with no XML inflation; its content is only set
            // later, in bind.
            VIEW_TYPE_PERSONAL_IBAN -> PersonalIbanHeaderViewHolder(ComposeView(parent.context))
            R.layout.item_iban -> ItemListIbanViewHolder(ItemIbanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            R.layout.item_iban_add -> ItemListIbanAddViewHolder(ItemIbanAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            R.layout.item_select_iban_info -> ItemListIbanInfoViewHolder(ItemSelectIbanInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> {
                throw IllegalArgumentException("no supported item id")
            }
        }
    }

    inner class ItemListIbanViewHolder(private val binding: ItemIbanBinding) : BaseViewHolder(binding.root) {
        override fun bind(satisAdapterItem: SatisAdapterItem, position: Int, totalSize: Int, isCgmLayoutAvailable: Boolean) {
            // Items of this view type must be IbanItem instances; anything else throws
            // ClassCastException here, and past this line the item is smart-cast.
            satisAdapterItem as IbanItem
            binding.iban.text = satisAdapterItem.iban.iban
            binding.description.text = satisAdapterItem.iban.bank

            // The lambda captures the item bound now, so a recycled holder that is rebound
            // replaces the listener and reports the new row's IBAN.
            binding.root.setOnClickListenerThrottle { onClick.invoke(satisAdapterItem.iban) }
        }
    }

    inner class ItemListIbanInfoViewHolder(binding: ItemSelectIbanInfoBinding) : BaseViewHolder(binding.root) {
        /**
         * The layout is static, so the item data is ignored.
         */
        override fun bind(satisAdapterItem: SatisAdapterItem, position: Int, totalSize: Int, isCgmLayoutAvailable: Boolean) {
            // nothing to do here
        }
    }

    inner class ItemListIbanAddViewHolder(private val binding: ItemIbanAddBinding) : BaseViewHolder(binding.root) {
        override fun bind(satisAdapterItem: SatisAdapterItem, position: Int, totalSize: Int, isCgmLayoutAvailable: Boolean) {
            // The item itself carries nothing this row needs; only the callback is wired.
            binding.root.setOnClickListenerThrottle { addNewIban.invoke() }
        }
    }


    inner class PersonalIbanHeaderViewHolder(private val composeView: ComposeView) : BaseViewHolder(composeView) {
        override fun bind(satisAdapterItem: SatisAdapterItem, position: Int, totalSize: Int, isCgmLayoutAvailable: Boolean) {
            // Every bind replaces the composition with the same static title text, so the position
            // and item do not affect it.
            composeView.setContent {
                Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                    Text(
                        text = stringResource(id = R.string.bank_transfer_topup_your_iban_title)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The header's view type, kept negative so it stays apart from the layout ids used as the
         * other view types.
         */
        const val VIEW_TYPE_PERSONAL_IBAN = -1
    }

}
