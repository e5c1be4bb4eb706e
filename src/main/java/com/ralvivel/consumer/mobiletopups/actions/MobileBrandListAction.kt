package com.ralvivel.consumer.mobiletopups.actions

/**
 * Actions for the mobile brand list. None carry data, so each is a singleton.
 */
sealed class MobileBrandListAction {

    /**
     * Action to load the MobileBrand list
     */
    data object LoadMobileBrands : MobileBrandListAction()

    /**
     * Action to update the MobileTopUps promotion
     */
    data object UpdateMobileTopUpPromo : MobileBrandListAction()

    /**
     * Action to update the User MobileTopUps Recent
     */
    data object UpdateRecent : MobileBrandListAction()
}
