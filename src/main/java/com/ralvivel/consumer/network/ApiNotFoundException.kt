/*
 * Exception with a fixed message for an API request not found.
 */
package com.ralvivel.consumer.network

class ApiNotFoundException : Exception("The API Service request was not found")
