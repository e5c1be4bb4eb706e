package com.ralvivel.customer.utils

import java.io.IOException

/**
 * Generic exception throw when a signature difference between computed and received is made
 */
class SignatureException : IOException("The responseTips has some problems digest or signature doesn't match")
