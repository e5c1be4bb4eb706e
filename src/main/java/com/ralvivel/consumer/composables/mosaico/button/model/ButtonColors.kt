package com.ralvivel.consumer.composables.mosaico.button.model

import androidx.compose.ui.graphics.Color

/**
 * Colori per il bottone.
 *
 * @property contentDefault Colore del contenuto in stato di default.
 * @property contentHoover Colore del contenuto in stato di hover. Fallback a contentDefault se non specificato.
 * @property contentPressed Colore del contenuto in stato di pressione. Fallback a contentDefault se non specificato.
 * @property contentDisabled Colore del contenuto quando il bottone è disabilitato. Fallback a contentDefault se non specificato.
 * @property backgroundDefault Colore del background in stato di default.
 * @property backgroundHoover Colore del background in stato di hover. Fallback a backgroundDefault se non specificato.
 * @property backgroundPressed Colore del background in stato di pressione. Fallback a backgroundDefault se non specificato.
 * @property backgroundDisabled Colore del background quando il bottone è disabilitato. Fallback a backgroundDefault se non specificato.
 * @property borderColor Colore del bordo.
 */
data class ButtonColors(
    val contentDefault: Color,
    val contentHoover: Color = contentDefault,
    val contentPressed: Color = contentDefault,
    val contentDisabled: Color = contentDefault,

    val backgroundDefault: Color,
    val backgroundHoover: Color = backgroundDefault,
    val backgroundPressed: Color = backgroundDefault,
    val backgroundDisabled: Color = backgroundDefault,

    val borderColor: Color = Color.Transparent,
) {
    /**
     * Funzione interna per ottenere i colori del bottone in base a uno stato particolare.
     *
     * @param state Lo stato del bottone, definito nell'enumerazione `ButtonState`.
     *              Può essere impostato su `Default`, `Hover`, `Pressed`, ecc., il loading serve solo per sapere
     *              che bisogna mettere il colore di background e content a quelli di default.
     *
     * @return Un oggetto `StateColors` contenente il colore di background e il colore del contenuto
     *         corrispondenti allo stato passato come parametro.
     */
    internal fun colorsForState(state: ButtonState): StateColors = when (state) {
        // The when has no else branch, so adding a ButtonState entry will not compile until it is
        // mapped here. Loading reuses the default colours, so a loading button keeps its normal
        // look instead of taking the disabled colours.
        ButtonState.Default, ButtonState.Loading -> StateColors(backgroundDefault, contentDefault)
        ButtonState.Pressed -> StateColors(backgroundPressed, contentPressed)
        // Disabled colours default to the default ones, so a disabled button looks different only
        // if backgroundDisabled or contentDisabled is passed.
        ButtonState.Disabled -> StateColors(backgroundDisabled, contentDisabled)
        // Hover and pressed fall back the same way: leaving them out means no visual change on
        // interaction.
        ButtonState.Hover -> StateColors(backgroundHoover, contentHoover)
    }

}
