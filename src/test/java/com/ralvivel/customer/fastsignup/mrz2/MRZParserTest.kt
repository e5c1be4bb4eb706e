package com.ralvivel.customer.fastsignup.mrz2

import android.graphics.Point
import android.graphics.Rect
import com.google.mlkit.vision.text.Text
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.scanner.camerax.documents.DocumentTextAnalyzer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The MRZ of a passport photo gives the keys that open its chip (signup, NFC step). */
class MRZParserTest {

    private val line1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<"

    @Test
    fun passportMrzGivesTheChipKeyFirst() {
        val result = MRZParser(false).parse(listOf(line1, "L898902C36UTO7408122F1204159ZE184226B<<<<<10"))!!
        assertEquals("L898902C3674081221204159", String(result.rawData.first().getBACKey()))
        assertEquals(true, result.rawData.first().isPassPort)
    }

    @Test
    fun passportWithNoPersonalNumberGivesTheChipKey() {
        // An empty personal number carries the filler '<' as its check digit.
        val result = MRZParser(false).parse(listOf(line1, "L898902C36UTO7408122F1204159<<<<<<<<<<<<<<<8"))!!
        assertEquals("L898902C3674081221204159", String(result.rawData.first().getBACKey()))
    }

    @Test
    fun theCameraKeepsTheLettersNextToAFiller() {
        // a country code that starts with K and a surname that ends in E, as the camera reads them
        val lines = listOf("P<KORLEE<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<<<<<<", "L898902C36KOR7408122F1204159ZE184226B<<<<<10")
        val text = Text(lines.joinToString("\n"), listOf(Text.TextBlock(lines.joinToString("\n"), Rect(0, 0, 440, 60), emptyList<Point>(), "und", null,
            lines.mapIndexed { i, line -> Text.Line(line, Rect(0, 40 * i, 440, 40 * i + 20), emptyList<Point>(), "und", null, emptyList<Text.Element>(), 0f, 1f) })))
        assertEquals(lines, DocumentTextAnalyzer.getTextByDocumentType(text, DocumentType.Passport).first)
    }

    @Test
    fun wrongCompositeCheckDigitGivesNoResult() {
        assertNull(MRZParser(false).parse(listOf(line1, "L898902C36UTO7408122F1204159ZE184226B<<<<<19")))
    }
}
