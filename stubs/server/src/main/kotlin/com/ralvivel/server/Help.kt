/*
 * Answers every Help Center request from three fixed lists through one catch-all route, and
 * nothing changes between requests. The path after help_center loses its ".json" suffix and is
 * split on slashes. A leading segment that is not a resource name is taken as the locale and
 * removed. The count and names of the remaining segments pick the response shape, and an id or
 * path that matches nothing ends in Refuse.notFound.
 */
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
    // the sections that the savings products, fringe benefits and meal vouchers pages open (FaqCategories)
    HelpEntry(18312354286749, 8611753990045, "Risparmio", "Saving"),
    HelpEntry(19085042185501, 8611753990045, "Welfare e fringe benefit", "Welfare and fringe benefits"),
    HelpEntry(18312102991773, 8611753990045, "Buoni pasto", "Meal vouchers"),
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
    HelpEntry(12147643469981, 8611753990101, "Perché serve il mio IBAN?", "Why do you need my IBAN?",
        "Il conto si ricarica dal tuo IBAN: senza, non puoi aggiungere denaro.", "Your account tops up from your IBAN: without one you can't add money."),
    HelpEntry(18373323363229, 8611753990101, "Cos'è il mandato SEPA?", "What is the SEPA mandate?",
        "È l'autorizzazione che firmi perché possiamo addebitare le ricariche sul tuo IBAN.", "It is the authorisation you sign so that we can take your top-ups from your IBAN."),
    HelpEntry(18372235228957, 8611753990101, "Perché il mio IBAN non è andato a buon fine?", "Why did my IBAN fail?",
        "La banca ha rifiutato l'addebito: controlla che l'IBAN sia giusto e a tuo nome, poi aggiungilo di nuovo.", "Your bank refused the debit: check that the IBAN is right and in your name, then add it again."),
    HelpEntry(12147754939421, 8611753990101, "Come verifico il mio conto?", "How do I verify my account?",
        "Nella sezione Profilo completa i passi che mancano: documento, selfie e IBAN.", "In the Profile section finish the steps still open: ID document, selfie and IBAN."),
    HelpEntry(12149960036253, 8611753990101, "Quando si ricarica il conto?", "When does my account top up?",
        "Quando il saldo scende sotto la soglia delle tue regole, lo ricarichiamo dal tuo IBAN fino al budget.", "When the balance drops below the threshold in your rules, we top it up from your IBAN to your budget."),
    HelpEntry(18388669862301, 8611753990101, "Cos'è il budget?", "What is the budget?",
        "È l'importo che vuoi avere sul conto: lo riportiamo lì ricaricando dal tuo IBAN.", "It is the amount you want on your account: we bring it back there by topping up from your IBAN."),
    HelpEntry(14189100967197, 8611753990101, "Quanto può essere il budget?", "How much can my budget be?",
        "Scegli un importo tra il minimo e il massimo che la pagina del budget mostra; puoi cambiarlo quando vuoi.", "Pick an amount between the minimum and the maximum that the budget page shows; you can change it at any time."),
    HelpEntry(12164238583325, 8611753990101, "Dove è custodito il mio denaro?", "Where is my money kept?",
        "Su conti separati presso banche partner, protetto e distinto dal nostro patrimonio.", "In separate accounts at partner banks, protected and kept apart from our own funds."),
    HelpEntry(14186432963101, 8611753990101, "Come ricarico con un bonifico?", "How do I top up by bank transfer?",
        "Fai un bonifico all'IBAN mostrato con la causale indicata: l'importo arriva sul conto quando la banca lo accredita.", "Send a transfer to the IBAN shown with the reference given: the amount reaches your account when the bank credits it."),
    HelpEntry(12337622587677, 8611753990101, "Perché la ricarica non è andata a buon fine?", "Why did my top-up fail?",
        "La tua banca ha rifiutato l'addebito: controlla il saldo del conto collegato e riprova.", "Your bank refused the debit: check the balance of the linked account and try again."),
    HelpEntry(14441597658397, 8611753990101, "Come riduco le commissioni della banca?", "How do I cut my bank's fees?",
        "Alza il budget: con ricariche meno frequenti la banca addebita meno commissioni SDD.", "Raise your budget: with fewer top-ups your bank charges fewer SDD fees."),
    HelpEntry(31259075853341, 8611753990101, "Cos'è il mio IBAN personale?", "What is my personal IBAN?",
        "È un IBAN a tuo nome: ricevi bonifici, anche lo stipendio, direttamente sul conto.", "It is an IBAN in your name: you receive transfers, your salary too, straight into your account."),
    HelpEntry(12163253925917, 8611753990101, "Come invito i miei amici?", "How do I invite my friends?",
        "Condividi il tuo invito: quando un amico attiva il conto, ricevete entrambi un bonus.", "Share your invite: when a friend activates their account, you both get a bonus."),
    HelpEntry(14270336926877, 8611753990101, "Come funziona il bonus community?", "How does the community bonus work?",
        "Inserisci un codice promo o usa un invito: quando il conto è attivo, il bonus arriva sul saldo.", "Enter a promo code or use an invite: once the account is active, the bonus reaches your balance."),
    HelpEntry(14270528831261, 8611753990101, "Quanto vale il bonus?", "What is the bonus worth?",
        "Il valore è scritto nel codice o nell'invito che hai ricevuto e si accredita sul saldo.", "Its value is stated in the code or invite you received and is credited to your balance."),
    HelpEntry(14183696646301, 8611753990101, "Come invito un negozio?", "How do I invite a shop?",
        "Condividi l'invito con il negozio: quando inizia ad accettare pagamenti, ricevi il bonus.", "Share the invite with the shop: when it starts taking payments, you get the bonus."),
    HelpEntry(12162389647261, 8611753990102, "Come aggiungo una carta fedeltà?", "How do I add a loyalty card?",
        "Inquadra il codice a barre o il QR della carta, oppure carica una foto o inserisci il codice a mano: la ritrovi tra le tue carte.", "Frame the card's barcode or QR code, or upload a photo or type the code in: you then find it among your cards."),
    HelpEntry(29675902427677, 8611753990102, "Come guadagno punti extra?", "How do I earn extra points?",
        "Alcuni negozi danno più punti per euro speso, come 2x: lo vedi nella loro pagina.", "Some shops give more points per euro spent, such as 2x: their page shows it."),
    HelpEntry(12163005749789, 8611753990102, "Come funziona il cashback?", "How does cashback work?",
        "Pagando nei negozi con cashback ricevi sul saldo la percentuale indicata nella loro pagina.", "When you pay at shops with cashback, the percentage on their page comes back to your balance."),
    HelpEntry(13151408723357, 8611753990102, "Cos'è l'extra cashback?", "What is extra cashback?",
        "Tenendo denaro sul conto ricevi un cashback in più sui pagamenti; lo attivi o disattivi da questa pagina.", "Keeping money on your account earns extra cashback on payments; you turn it on or off from this page."),
    HelpEntry(12163050335773, 8611753990102, "Quali promozioni sono attive?", "Which promotions are on?",
        "Le trovi nella sezione Negozi: ogni promozione mostra il cashback e fino a quando vale.", "They are in the Shops section: each promotion shows its cashback and how long it lasts."),
    HelpEntry(14441212918685, 8611753990102, "Posso pagare servizi e acquisti online?", "Can I pay for services and online purchases?",
        "Sì: bollettini, ricariche, carte regalo e i negozi online che accettano l'app.", "Yes: postal slips, top-ups, gift cards and the online shops that take the app."),
    HelpEntry(18396096511645, 8611753990102, "Come funziona Business Up?", "How does Business Up work?",
        "Puoi pagare oltre il saldo: la differenza si ricarica dal tuo IBAN, con la commissione mostrata prima di confermare.", "You can pay beyond your balance: the difference tops up from your IBAN, with the fee shown before you confirm."),
    HelpEntry(29750749950749, 8611753990102, "Come funziona la ricarica gratuita?", "How does the free top-up work?",
        "Se il saldo non basta, la differenza si ricarica dal tuo IBAN al momento del pagamento, senza commissioni.", "If your balance is short, the difference tops up from your IBAN as you pay, with no fee."),
    HelpEntry(30087082215069, 8611753990102, "Come funziona il pagamento in 3 rate?", "How does paying in 3 instalments work?",
        "Nei negozi che lo offrono paghi la prima rata subito e le altre due nei mesi dopo, dal saldo.", "At the shops that offer it you pay the first instalment now and the other two in the following months, from your balance."),
    HelpEntry(30087227205021, 8611753990102, "Quando pago le rate?", "When are the instalments paid?",
        "Si addebitano da sole alle date del dettaglio dell'acquisto; puoi anche pagarle prima.", "They are taken by themselves on the dates in the purchase's details; you can also pay them early."),
    HelpEntry(30087318446877, 8611753990102, "Cosa succede alle rate se ricevo un rimborso?", "What happens to my instalments if I get a refund?",
        "Il rimborso riduce le rate ancora da pagare; quello che hai già pagato torna sul saldo.", "The refund reduces the instalments still due; what you already paid comes back to your balance."),
    HelpEntry(12162230638877, 8611753990102, "Cosa sono i pagamenti automatici?", "What are automatic payments?",
        "Autorizzi un servizio una volta e i suoi addebiti partono da soli; puoi revocarlo dalla lista quando vuoi.", "You authorise a service once and its charges go through by themselves; you can revoke it from the list at any time."),
    HelpEntry(13127977645213, 8611753990102, "Come funzionano gli invii ricorrenti?", "How do recurring transfers work?",
        "Scegli a chi, quanto e ogni quanto: l'invio parte da solo alla data fissata.", "Choose who, how much and how often: the transfer goes out by itself on the set date."),
    HelpEntry(14187590192669, 8611753990102, "Cosa succede se invio denaro a chi non ha l'app?", "What if I send money to someone without the app?",
        "Riceve un invito a iscriversi: se non lo fa entro il termine, il denaro torna a te.", "They get an invite to sign up: if they don't in time, the money comes back to you."),
    HelpEntry(14112186682397, 8611753990102, "Come funzionano le ricariche telefoniche ricorrenti?", "How do recurring phone top-ups work?",
        "Scegli numero, importo e frequenza: la ricarica parte da sola.", "Choose the number, amount and frequency: the top-up goes out by itself."),
    HelpEntry(14270653446557, 8611753990102, "Come ricarico un telefono?", "How do I top up a phone?",
        "Scegli operatore, numero e importo e conferma: la ricarica arriva subito sul telefono.", "Choose the operator, number and amount and confirm: the credit reaches the phone at once."),
    HelpEntry(14569676880541, 8611753990103, "Come acquisto una carta regalo Amazon?", "How do I buy an Amazon gift card?",
        "Scegli l'importo e conferma: paghi dal saldo e il codice della carta arriva nella ricevuta.", "Choose the amount and confirm: you pay from your balance and the card's code arrives in the receipt."),
    HelpEntry(30427473887133, 30427465746973, "Come funzionano i piani d'investimento?", "How do investment plans work?",
        "Scegli un fondo e un importo: aggiungi o ritiri denaro quando vuoi dalla pagina del piano.", "Choose a fund and an amount: add or withdraw money whenever you like from the plan's page."),
    // the tax code page opens the investing section's id as an article (RequestTaxCodeScreen)
    HelpEntry(30427465746973, 30427465746973, "Perché serve il codice fiscale per investire?", "Why do I need my tax code to invest?",
        "Il gestore del fondo lo chiede per legge, per le tasse sui rendimenti.", "The fund's manager needs it by law, for the tax on returns."),
    HelpEntry(25793420327837, 30427465746973, "Perché chiediamo la cittadinanza?", "Why do we ask for your citizenship?",
        "Per legge dobbiamo sapere di quali paesi sei cittadino prima di aprire il piano.", "By law we must know which countries you are a citizen of before opening the plan."),
    HelpEntry(31531682785693, 30427465746973, "Perché chiediamo la cittadinanza per i fondi?", "Why do we ask for your citizenship for funds?",
        "Alcuni fondi non si possono offrire ai cittadini di certi paesi, come gli Stati Uniti.", "Some funds can't be offered to citizens of certain countries, such as the United States."),
    HelpEntry(25793826442781, 30427465746973, "Cos'è la residenza fiscale?", "What is tax residency?",
        "È il paese in cui paghi le tasse: serve per tassare correttamente i rendimenti.", "It is the country where you pay tax: we need it to tax your returns correctly."),
    HelpEntry(25794068094749, 30427465746973, "Come sono tassati i rendimenti?", "How are returns taxed?",
        "Le tasse sui rendimenti le applichiamo noi quando ritiri: ricevi l'importo già netto.", "We apply the tax on returns when you withdraw: you receive the amount net."),
    HelpEntry(31540130255389, 30427465746973, "Come sono tassati i fondi?", "How are funds taxed?",
        "Le tasse sui guadagni si applicano al ritiro: l'importo netto è quello mostrato.", "The tax on gains applies when you withdraw: the net amount is the one shown."),
    HelpEntry(31369471443229, 30427465746973, "Cos'è la compensazione fiscale?", "What is the tax adjustment?",
        "Le perdite passate riducono le tasse sui guadagni futuri: la voce mostra quanto è stato compensato.", "Past losses reduce the tax on future gains: the entry shows how much was offset."),
    HelpEntry(25794318876061, 30427465746973, "Perché un ordine non è andato a buon fine?", "Why did an order fail?",
        "Di solito per saldo insufficiente: il denaro non è stato addebitato e puoi riprovare.", "Usually for lack of balance: no money was taken and you can try again."),
    HelpEntry(25794226637597, 30427465746973, "Quando arriva il denaro che aggiungo o ritiro?", "When does money I add or withdraw arrive?",
        "Gli ordini al fondo monetario si eseguono in uno o due giorni lavorativi.", "Orders to the money market fund go through in one or two working days."),
    HelpEntry(31532458058397, 30427465746973, "Quando arriva il denaro che ritiro da un fondo?", "When does money I withdraw from a fund arrive?",
        "Il fondo esegue il ritiro in alcuni giorni lavorativi: lo stato lo vedi nei movimenti.", "The fund carries out the withdrawal in a few working days: its status shows in your transactions."),
    HelpEntry(29570274475165, 30427465746973, "Come funzionano i versamenti ricorrenti?", "How do recurring deposits work?",
        "Scegli importo e frequenza: versiamo noi nel piano, e puoi cambiarli o fermarli nelle impostazioni.", "Choose the amount and frequency: we pay into the plan for you, and you can change or stop it in the settings."),
    HelpEntry(31532112866845, 30427465746973, "Come aggiungo denaro a un fondo?", "How do I add money to a fund?",
        "Scegli l'importo e da dove prenderlo, saldo o IBAN: l'ordine parte il giorno lavorativo dopo.", "Choose the amount and where it comes from, balance or IBAN: the order goes out the next working day."),
    HelpEntry(12150150980381, 18312354286749, "Come funzionano i piani di risparmio?", "How do savings plans work?",
        "Metti da parte denaro in piani separati dal saldo, con o senza interessi, e riprendilo quando vuoi.", "Set money aside in plans kept apart from your balance, with or without interest, and take it back whenever you like."),
    HelpEntry(28258659425565, 19085042185501, "Come funziona il welfare aziendale?", "How does company welfare work?",
        "Il credito welfare del tuo datore di lavoro si spende in app: rimborsi, acquisti, fondo pensione o fringe benefit.", "Your employer's welfare credit is spent in the app: refunds, purchases, pension fund or fringe benefits."),
    HelpEntry(26645196914845, 19085042185501, "Come chiedo un rimborso welfare?", "How do I claim a welfare refund?",
        "Scegli la categoria, carica i documenti della spesa e invia: il rimborso arriva dal credito welfare.", "Choose the category, upload the expense's documents and send: the refund comes from your welfare credit."),
    HelpEntry(26645716687517, 19085042185501, "Come converto il welfare in fringe benefit?", "How do I convert welfare into fringe benefits?",
        "Sposta parte del credito welfare sul saldo come fringe benefit, da spendere nei negozi.", "Move part of your welfare credit to your balance as fringe benefits, to spend in shops."),
    HelpEntry(26627725515293, 19085042185501, "Come verso il welfare nel fondo pensione?", "How do I pay welfare into my pension fund?",
        "Scegli l'importo: lo versiamo al tuo fondo pensione.", "Choose the amount: we pay it into your pension fund."),
    HelpEntry(26645520103325, 19085042185501, "Come aggiungo un familiare?", "How do I add a family member?",
        "Aggiungi i familiari a carico nel profilo welfare: puoi chiedere rimborsi anche per le loro spese.", "Add your dependants in the welfare profile: you can claim refunds for their expenses too."),
    HelpEntry(30778342666141, 19085042185501, "Come uso un acquisto welfare?", "How do I use a welfare purchase?",
        "Nel dettaglio dell'acquisto trovi il codice o il voucher da mostrare al fornitore.", "The purchase's details hold the code or voucher to show the provider."),
    HelpEntry(28188056523549, 19085042185501, "Quali spese di istruzione posso rimborsare?", "Which education expenses can I claim?",
        "Asilo, scuola, università, libri, mense, gite e corsi dei tuoi familiari.", "Nursery, school, university, books, canteens, trips and courses for your family."),
    HelpEntry(26645338732701, 19085042185501, "Quali spese di assistenza familiare posso rimborsare?", "Which family care expenses can I claim?",
        "Babysitter, badanti, case di riposo e assistenza domiciliare per i tuoi familiari.", "Babysitters, caregivers, nursing homes and home care for your family."),
    HelpEntry(28188551725597, 19085042185501, "Posso rimborsare l'abbonamento ai mezzi?", "Can I claim a public transport pass?",
        "Sì: carica la ricevuta dell'abbonamento tuo o di un familiare a carico.", "Yes: upload the receipt of your pass or a dependant's."),
    HelpEntry(28254245996701, 19085042185501, "Posso rimborsare l'affitto?", "Can I claim my rent?",
        "Sì: carica il contratto registrato e la ricevuta del pagamento.", "Yes: upload the registered lease and the payment receipt."),
    HelpEntry(28254317603229, 19085042185501, "Posso rimborsare gli interessi del mutuo?", "Can I claim mortgage interest?",
        "Sì: carica il contratto e la quietanza della rata con gli interessi.", "Yes: upload the contract and the instalment's receipt showing the interest."),
    HelpEntry(28254251054749, 19085042185501, "Posso rimborsare le bollette?", "Can I claim my utility bills?",
        "Sì: luce, gas e acqua della casa in cui vivi, con la bolletta e la ricevuta.", "Yes: electricity, gas and water for the home you live in, with the bill and the receipt."),
    HelpEntry(28188197332637, 19085042185501, "Posso rimborsare la babysitter?", "Can I claim a babysitter?",
        "Sì, anche la tagesmutter: carica la ricevuta o il contratto.", "Yes, a childminder too: upload the receipt or the contract."),
    HelpEntry(28188972363549, 19085042185501, "Posso rimborsare un corso di lingua?", "Can I claim a language course?",
        "Sì, per i figli: carica la ricevuta della scuola.", "Yes, for your children: upload the school's receipt."),
    HelpEntry(28189164419869, 19085042185501, "Posso rimborsare l'insegnante di sostegno?", "Can I claim a support teacher?",
        "Sì: carica la ricevuta delle lezioni.", "Yes: upload the receipt for the lessons."),
    HelpEntry(28189211602461, 19085042185501, "Posso rimborsare i libri di scuola?", "Can I claim school textbooks?",
        "Sì: carica lo scontrino o la fattura dei libri.", "Yes: upload the receipt or invoice for the books."),
    HelpEntry(28189383586717, 19085042185501, "Posso rimborsare la mensa scolastica?", "Can I claim the school canteen?",
        "Sì: carica la ricevuta dei pasti o della retta.", "Yes: upload the receipt for the meals or the fee."),
    HelpEntry(28190008591133, 19085042185501, "Posso rimborsare lo scuolabus?", "Can I claim the school bus?",
        "Sì: carica la ricevuta del trasporto scolastico.", "Yes: upload the receipt for the school transport."),
    HelpEntry(28189745344669, 19085042185501, "Posso rimborsare l'asilo nido?", "Can I claim nursery fees?",
        "Sì: carica la ricevuta della retta.", "Yes: upload the receipt for the fee."),
    HelpEntry(28189903175837, 19085042185501, "Posso rimborsare le spese scolastiche?", "Can I claim school fees?",
        "Sì, dalla scuola dell'infanzia alle superiori: carica la ricevuta.", "Yes, from pre-school to secondary school: upload the receipt."),
    HelpEntry(28189987053341, 19085042185501, "Posso rimborsare l'università o un master?", "Can I claim university or a master's?",
        "Sì: carica la ricevuta delle tasse universitarie.", "Yes: upload the receipt for the tuition fees."),
    HelpEntry(28190087079581, 19085042185501, "Posso rimborsare le gite scolastiche?", "Can I claim school trips?",
        "Sì: carica la ricevuta della scuola.", "Yes: upload the school's receipt."),
    HelpEntry(28188486587037, 19085042185501, "Posso rimborsare i centri estivi e invernali?", "Can I claim summer and winter camps?",
        "Sì: carica la ricevuta del centro.", "Yes: upload the camp's receipt."),
    HelpEntry(28189673573149, 19085042185501, "Posso rimborsare le attività extrascolastiche?", "Can I claim after-school activities?",
        "Sì, quelle educative: carica la ricevuta.", "Yes, educational ones: upload the receipt."),
    HelpEntry(28189550276253, 19085042185501, "Posso rimborsare pre e post scuola?", "Can I claim before and after school care?",
        "Sì: carica la ricevuta del servizio.", "Yes: upload the receipt for the service."),
    HelpEntry(28190148061341, 19085042185501, "Posso rimborsare la ludoteca?", "Can I claim a play centre?",
        "Sì: carica la ricevuta della ludoteca.", "Yes: upload the play centre's receipt."),
    HelpEntry(28190759768221, 19085042185501, "Posso rimborsare l'assistenza domiciliare?", "Can I claim home care?",
        "Sì, per i familiari non autosufficienti: carica la ricevuta.", "Yes, for family members who need care: upload the receipt."),
    HelpEntry(28190907240093, 19085042185501, "Posso rimborsare la badante?", "Can I claim a caregiver?",
        "Sì: carica il contratto e la ricevuta del pagamento.", "Yes: upload the contract and the payment receipt."),
    HelpEntry(28190754435357, 19085042185501, "Posso rimborsare la casa di riposo?", "Can I claim a nursing home?",
        "Sì, per i familiari anziani o non autosufficienti: carica la fattura.", "Yes, for elderly family members or those who need care: upload the invoice."),
    HelpEntry(14184043931293, 18312102991773, "Come uso i buoni pasto?", "How do I use my meal vouchers?",
        "Il tuo datore di lavoro li carica sul conto: paghi nei bar e ristoranti che li accettano.", "Your employer loads them onto your account: you pay at the bars and restaurants that take them."),
)

fun Routes.help() {
    wally("GET", "zendesk/api/v2/help_center/{path...}") {
        // the locale comes first when the app sets one: "it/categories.json"
        val segments = params[0].removeSuffix(".json").split('/')
        val localized = segments.first() !in RESOURCES
        val italian = localized && segments.first().startsWith("it")
        val path = if (localized) segments.drop(1) else segments
        // Categories and sections carry only id and name in this stub, whereas the Help Center
        // API's section object also gives category_id, description, locale and more.
        fun entry(e: HelpEntry) = mapOf("id" to e.id, "name" to if (italian) e.it else e.en)
        // Articles carry only these five fields, and body is plain text in the chosen language.
        // The Help Center API's article also gives fields such as locale, html_url and created_at,
        // and its body holds HTML.
        fun article(e: HelpEntry) = mapOf("id" to e.id, "section_id" to e.parent, "title" to if (italian) e.it else e.en,
            "body" to if (italian) e.bodyIt else e.bodyEn, "label_names" to e.labels)
        fun find(list: List<HelpEntry>, id: String) = list.firstOrNull { it.id.toString() == id } ?: Refuse.notFound("help center entry $id")
        when {
            // The categories list, like the other lists below, comes back whole in one response
            // with no paging fields. The Help Center API pages its lists and adds page, per_page,
            // page_count and next_page.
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
                // Search lowercases the query and splits it on spaces. An article matches only
                // when every word occurs somewhere in its title or body in the chosen language,
                // even inside a longer word. For example, "iban budget" finds only articles whose
                // English text contains both words, and an empty query finds nothing, so count is
                // 0.
                val words = query("query").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
                val found = HELP_ARTICLES.filter { e ->
                    val text = (if (italian) e.it + " " + e.bodyIt else e.en + " " + e.bodyEn).lowercase()
                    words.isNotEmpty() && words.all { it in text }
                }
                // Results keep the order of HELP_ARTICLES, with no relevance ranking such as the
                // Help Center's search applies. They also come without its paging fields.
                mapOf("results" to found.map(::article), "count" to found.size)
            }
            path.size == 2 && path[0] == "articles" -> mapOf("article" to article(find(HELP_ARTICLES, path[1])))
            else -> Refuse.notFound("help center ${params[0]}")
        }
    }
}

private val RESOURCES = setOf("categories", "sections", "articles")
