package com.ralvivel.consumer.savings.presentation.products.model

/**
 * Every user event of the savings products screen goes through one onUser callback. Page and tab
 * indexes use 0 for interest products and 1 for regular ones.
 */
sealed interface SavingsProductsAction {
    /**
     * Selezione del filtro di tipo interesse-prodotti
     */
    data object InterestTabPressed : SavingsProductsAction

    /**
     * Selezione del filtro di tipo regolare-prodotto
     */
    data object RegularTabPressed : SavingsProductsAction

    /**
     * Inserimento del codice fiscale
     */
    data object AddTaxCodeButtonPressed : SavingsProductsAction

    data object FaqPressed : SavingsProductsAction

    data object TaxCodeLearnMorePressed : SavingsProductsAction

    /**
     * Carries the whole UI product rather than only an id.
     */
    data class ApyPressed(val product: UiSavingProduct) : SavingsProductsAction

    data object LoyaltyTopBarButtonPressed : SavingsProductsAction

    /**
     * Pressione del prodotto-interesse
     */
    data class InterestProductItemPressed(val product: UiSavingProduct) : SavingsProductsAction

    /**
     * Pressione del prodotto regolare
     */
    data class RegularProductItemPressed(val product: UiSavingProduct) : SavingsProductsAction

    /**
     * Cambiamento della pagina corrente
     */
    data class CurrentPageChanged(val page: Int) : SavingsProductsAction

    data object Resume : SavingsProductsAction

    /**
     * Refresh della schermata.
     */
    data object Refresh : SavingsProductsAction

    /**
     * Tasto di creazione
     */
    data object CreateButtonPressed : SavingsProductsAction
}
