package com.ralvivel.server

/*
 * Stands in for the back end's data: users, devices, PINs, balances and transactions, in memory. Every
 * answer of the routes is computed from it and from the request.
 */

class Store {
    /** Where the SMS and e-mail messages go (the server keeps and prints them). */
    var outbox: (String) -> Unit = {}
}
