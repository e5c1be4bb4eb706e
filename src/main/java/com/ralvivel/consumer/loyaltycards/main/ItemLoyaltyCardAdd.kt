/*
 * Binds the row that offers a new loyalty card plus optional fiscal, green pass and lottery cards.
 * Each optional card's visibility follows a handler StateFlow through a collector launched in the
 * given scope. The jobs are kept so that the next bind can cancel them. Tapping a card asks the
 * handler to add that CardType, and its remove button hides the card and calls hideCard.
 */
package com.ralvivel.consumer.loyaltycards.main

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.loyaltycards.databinding.ItemLoyaltyCardAddBinding
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsActivity.LoyaltyItemHandler
import com.ralvivel.consumer.loyaltycards.models.CardType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Used to display add loyalty and tax card in the list
 */
class ItemLoyaltyCardAdd(private val binding: ItemLoyaltyCardAddBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the collectors from the latest bind, which stop only when cancelled here or when the
     * caller's scope is cancelled.
     */
    private val visibilityJobs = mutableListOf<Job>()

    fun bind(
        handler: LoyaltyItemHandler,
        coroutineScope: CoroutineScope
    ) {
        binding.btnAddCard.setOnClickListener { handler.addNewCard(CardType.Loyalty) }

        // Every bind cancels the collectors of the previous bind and launches new ones in
        // coroutineScope.
        visibilityJobs.forEach { it.cancel() }
        visibilityJobs.clear()
        setVisibility(binding.cardTaxCode, handler.fiscalCodeVisibility, coroutineScope)
        binding.cardTaxCode.setOnClickListener { handler.addNewCard(CardType.Fiscal) }

        setVisibility(binding.cardGreenPass, handler.greenPassCodeVisibility, coroutineScope)
        binding.cardGreenPass.setOnClickListener { handler.addNewCard(CardType.GreenPass) }

        setVisibility(binding.cardLottery, handler.lotteryCodeVisibility, coroutineScope)
        binding.cardLottery.setOnClickListener { handler.addNewCard(CardType.Lottery) }

        binding.btnRemoveTaxCode.setOnClickListener {
            // The view is hidden right away, but the collector still shows it again if the flow
            // later emits true.
            binding.cardTaxCode.setGone()
            handler.hideCard(CardType.Fiscal)
        }

        binding.btnRemoveGreenPass.setOnClickListener {
            binding.cardGreenPass.setGone()
            handler.hideCard(CardType.GreenPass)
        }

        binding.btnRemoveLottery.setOnClickListener {
            binding.cardLottery.setGone()
            handler.hideCard(CardType.Lottery)
        }
    }

    private fun setVisibility(
        view: View,
        stateFlow: StateFlow<Boolean>,
        coroutineScope: CoroutineScope
    ) {
        visibilityJobs += coroutineScope.launch {
            // A StateFlow delivers its current value at once and its collect never returns, so the
            // view gets its state immediately and the job runs until it is cancelled.
            stateFlow.collect { view.isVisible = it }
        }
    }
}
