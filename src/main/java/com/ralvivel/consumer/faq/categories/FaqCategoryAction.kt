/*
 * Actions the screen passes to FaqCategoriesViewModel.onUser.
 */
package com.ralvivel.consumer.faq.categories

sealed class FaqCategoryAction {

    data object InitData : FaqCategoryAction()
    data object NavigateToSupport : FaqCategoryAction()

}
