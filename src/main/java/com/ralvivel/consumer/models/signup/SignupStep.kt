/*
 * Lists the signup steps, from email confirmation through document photos, personal data, selfie
 * and bank account to Finished.
 */
package com.ralvivel.consumer.models.signup

enum class SignupStep {
    ConfirmEmail,
    DocumentChooserAndPromo,
    DocumentPhotoFront,
    DocumentPhotoBack,
    FastSignupNFC,
    NameLastName,
    ResidentialAddress,
    TaxCode,
    BirthDetails,
    LiveSelfie,
    ConfirmLiveSelfie,
    InternationalBankAccountNumber,
    Finished
}
