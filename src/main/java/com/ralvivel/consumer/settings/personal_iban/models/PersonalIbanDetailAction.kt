/*
 * Lists the user inputs of the personal IBAN detail screen as a sealed set of singleton objects,
 * so a when over them can be exhaustive with no else branch.
 */
package com.ralvivel.consumer.settings.personal_iban.models

sealed interface PersonalIbanDetailAction {
    data object FaqClicked : PersonalIbanDetailAction

    data object TermsAndConditionClicked : PersonalIbanDetailAction

    data object ShareInfoClicked : PersonalIbanDetailAction

    data object ShareIbanClicked : PersonalIbanDetailAction

    data object CopyIbanClicked : PersonalIbanDetailAction

    data object CopyBeneficiaryClicked : PersonalIbanDetailAction

    data object CopyBicClicked : PersonalIbanDetailAction

    data object CopyBankNameClicked : PersonalIbanDetailAction

    data object BackPressed : PersonalIbanDetailAction
}
