package com.ralvivel.server

/*
 * Stands in for the Help Center (Zendesk Help Center API v2) that the app's zendesk.support stand-in
 * fetches from the address in zendesk.url (BackEnd points it at "zendesk" here): the categories, a
 * category's sections, a section and its articles, one article, the articles of a label and a search
 * of the articles' titles and bodies, in the language that the path names (Italian, else English).
 */

/** A category, section or article of the Help Center; [parent] is a section's category or an article's section. */
private class HelpEntry(val id: Long, val parent: Long?, val it: String, val en: String, val bodyIt: String = "", val bodyEn: String = "", val labels: Set<String> = emptySet())

// the ids are the ones that the app opens: the help center's category (FaqCategoriesViewModel) and the articles of FaqArticle
private val HELP_CATEGORIES = listOf(HelpEntry(8611753990045, null, "Aiuto", "Help"))

private val HELP_SECTIONS = listOf(
    HelpEntry(8611753990101, 8611753990045, "Il tuo conto", "Your account"),
    HelpEntry(8611753990102, 8611753990045, "Pagamenti", "Payments"),
    HelpEntry(8611753990103, 8611753990045, "Carte regalo", "Gift cards"),
    HelpEntry(30427465746973, 8611753990045, "Investire", "Investing"),
)

private val HELP_ARTICLES = listOf(
    HelpEntry(13849337070237, 8611753990101, "Quanto tempo serve per attivare il conto?", "How long does it take to activate my account?",
        "Di solito un giorno lavorativo dopo l'invio dei documenti.", "Usually one working day after you send your documents.", setOf("suggested")),
    HelpEntry(12149564760221, 8611753990101, "Come funziona il budget?", "How does the budget work?",
        "Imposta un budget dal tuo IBAN: il conto si ricarica da solo.", "Set a budget from your IBAN: the account tops itself up.", setOf("suggested")),
    HelpEntry(12148651251997, 8611753990101, "Come cambio IBAN?", "How do I change my IBAN?",
        "Aggiungi il nuovo IBAN nelle impostazioni e firma il mandato SEPA.", "Add the new IBAN in the settings and sign its SEPA mandate."),
    HelpEntry(12150573930141, 8611753990102, "Dove posso pagare?", "Where can I pay?",
        "Nei negozi che mostrano il codice QR o accettano il tuo codice.", "In the shops that show a QR code or take your own code.", setOf("suggested")),
    HelpEntry(12161903205277, 8611753990102, "Come pago un bollettino postale?", "How do I pay a postal slip?",
        "Inquadra il bollettino con la fotocamera: leggiamo tipo, conto corrente, codice e importo. Se la lettura non riesce, salta la scansione e inseriscili tu.",
        "Frame the slip with the camera: we read its type, current account, code and amount. If the scan fails, skip it and type them in yourself."),
    HelpEntry(14187668869789, 8611753990103, "Come uso una carta regalo Amazon.it?", "How do I use an Amazon.it gift card?",
        "Su Amazon.it apri Il mio account, Aggiungi un buono regalo, e inserisci il codice della carta.", "On Amazon.it open Your account, Redeem a gift card, and enter the card's code."),
    HelpEntry(14187914567325, 8611753990103, "Come uso una carta regalo Amazon.fr?", "How do I use an Amazon.fr gift card?",
        "Su Amazon.fr apri Il mio account, Aggiungi un buono regalo, e inserisci il codice della carta.", "On Amazon.fr open Your account, Redeem a gift card, and enter the card's code."),
    HelpEntry(14187831568541, 8611753990103, "Come uso una carta regalo Amazon.de?", "How do I use an Amazon.de gift card?",
        "Su Amazon.de apri Il mio account, Aggiungi un buono regalo, e inserisci il codice della carta.", "On Amazon.de open Your account, Redeem a gift card, and enter the card's code."),
    HelpEntry(30427465746974, 30427465746973, "Come funziona un fondo?", "How does a fund work?",
        "Il fondo investe il tuo denaro in ciò che detiene: il valore del piano segue il suo andamento.", "The fund invests your money in what it holds: the plan's value follows it."),
)

fun Routes.help() {
    wally("GET", "zendesk/api/v2/help_center/{path...}") {
        // the locale comes first when the app sets one: "it/categories.json"
        val segments = params[0].removeSuffix(".json").split('/')
        val localized = segments.first() !in RESOURCES
        val italian = localized && segments.first().startsWith("it")
        val path = if (localized) segments.drop(1) else segments
        fun entry(e: HelpEntry) = mapOf("id" to e.id, "name" to if (italian) e.it else e.en)
        fun article(e: HelpEntry) = mapOf("id" to e.id, "section_id" to e.parent, "title" to if (italian) e.it else e.en,
            "body" to if (italian) e.bodyIt else e.bodyEn, "label_names" to e.labels)
        fun find(list: List<HelpEntry>, id: String) = list.firstOrNull { it.id.toString() == id } ?: Refuse.notFound("help center entry $id")
        when {
            path == listOf("categories") -> mapOf("categories" to HELP_CATEGORIES.map(::entry))
            path.size == 3 && path[0] == "categories" && path[2] == "sections" ->
                mapOf("sections" to HELP_SECTIONS.filter { it.parent == find(HELP_CATEGORIES, path[1]).id }.map(::entry))
            path.size == 2 && path[0] == "sections" -> mapOf("section" to entry(find(HELP_SECTIONS, path[1])))
            path.size == 3 && path[0] == "sections" && path[2] == "articles" ->
                mapOf("articles" to HELP_ARTICLES.filter { it.parent == find(HELP_SECTIONS, path[1]).id }.map(::article))
            path == listOf("articles") -> {
                val labels = query("label_names").orEmpty().split(',').filter { it.isNotBlank() }
                mapOf("articles" to HELP_ARTICLES.filter { labels.isEmpty() || it.labels.any(labels::contains) }.map(::article))
            }
            path == listOf("articles", "search") -> {
                val words = query("query").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
                val found = HELP_ARTICLES.filter { e ->
                    val text = (if (italian) e.it + " " + e.bodyIt else e.en + " " + e.bodyEn).lowercase()
                    words.isNotEmpty() && words.all { it in text }
                }
                mapOf("results" to found.map(::article), "count" to found.size)
            }
            path.size == 2 && path[0] == "articles" -> mapOf("article" to article(find(HELP_ARTICLES, path[1])))
            else -> Refuse.notFound("help center ${params[0]}")
        }
    }
}

private val RESOURCES = setOf("categories", "sections", "articles")
