/*
 * Classifies a Retrofit response as Successful only when it succeeded and has a non-null body;
 * otherwise wraps the error data parsed from it.
 */
package com.ralvivel.consumer.network

import retrofit2.Response

class RalvivelResponseHandler() {

    fun handleResponse(response: Response<*>): RalvivelResponse {
        return if (response.isSuccessful) {
            if (response.body() != null) {
                RalvivelResponse.Successful
            } else {
                // A successful response with no body still counts as a failure.
                RalvivelResponse.UnSuccessful(response.toResponseError())
            }
        } else {
            RalvivelResponse.UnSuccessful(response.toResponseError())
        }
    }

    sealed class RalvivelResponse {
        object Successful : RalvivelResponse()

        data class UnSuccessful(val errorData: WallyErrorData) : RalvivelResponse()

    }
}
