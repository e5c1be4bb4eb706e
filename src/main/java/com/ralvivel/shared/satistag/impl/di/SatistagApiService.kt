/*
 * Declares the Retrofit endpoints for satistag operations on a single profile. Retrofit turns each
 * suspend function into an HTTP call, fills {uid} and {satistag} from the @Path arguments and
 * serializes any @Body DTO. SatistagModule builds the instance with retrofit.create, and
 * SatistagRepositoryImpl calls it and maps the DTOs it returns into domain models.
 */
package com.ralvivel.shared.satistag.impl.di

import com.ralvivel.shared.satistag.impl.dto.ActivateOldSatistagRequestDto
import com.ralvivel.shared.satistag.impl.dto.CheckSatistagRequestDto
import com.ralvivel.shared.satistag.impl.dto.CheckSatistagResponseDto
import com.ralvivel.shared.satistag.impl.dto.CreateSatistagRequestDto
import com.ralvivel.shared.satistag.impl.dto.CreateSatistagResponseDto
import com.ralvivel.shared.satistag.impl.dto.SatistagDataDto
import com.ralvivel.shared.satistag.impl.dto.SatistagDto
import com.ralvivel.shared.satistag.impl.dto.SatistagGetPreferencesResponseDto
import com.ralvivel.shared.satistag.impl.dto.SatistagSearchResponseDto
import com.ralvivel.shared.satistag.impl.dto.SatistagUpdatePreferencesRequestDto
import com.ralvivel.shared.satistag.impl.dto.SatistagUpdatePreferencesResponseDto
import com.ralvivel.shared.satistag.impl.dto.SuggestionsDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * For suspend functions that return a body type, Retrofit throws HttpException on a non-2xx
 * response, so callers get either a parsed DTO or an exception.
 */
interface SatistagApiService {
    /**
     * Every path starts with "/", so Retrofit resolves it against the host of the base URL and
     * drops any path segments the base URL carries.
     */
    @POST("/gateway/v3/active/profiles/{uid}/satistags/check")
    suspend fun checkSatistag(
        @Path("uid") uid: String,
        @Body request: CheckSatistagRequestDto
    ): CheckSatistagResponseDto

    /**
     * Creation goes to the same collection path that getUserSatistagData reads with GET.
     */
    @POST("/gateway/v3/active/profiles/{uid}/satistags")
    suspend fun createSatistag(
        @Path("uid") uid: String,
        @Body request: CreateSatistagRequestDto
    ): CreateSatistagResponseDto

    @GET("/gateway/v3/active/profiles/{uid}/satistag_preferences")
    suspend fun getSatistagPreferences(
        @Path("uid") uid: String
    ): SatistagGetPreferencesResponseDto

    @PATCH("/gateway/v3/active/profiles/{uid}/satistag_preferences")
    suspend fun updateSatistagPreferences(
        @Path("uid") uid: String,
        @Body request: SatistagUpdatePreferencesRequestDto
    ): SatistagUpdatePreferencesResponseDto

    /**
     * Returns every satistag on the profile together with the count of edits left.
     */
    @GET("/gateway/v3/active/profiles/{uid}/satistags")
    suspend fun getUserSatistagData(
        @Path("uid") uid: String
    ): SatistagDataDto

    @PATCH("/gateway/v3/active/profiles/{uid}/satistags/{satistag}")
    suspend fun activateOldSatistag(
        @Body request: ActivateOldSatistagRequestDto,
        @Path("uid") uid: String,
        @Path("satistag") satistag: String
    ): SatistagDto

    /**
     * The satistag is the last path segment, and uid still identifies the profile making the
     * lookup.
     */
    @GET("/gateway/v3/active/profiles/{uid}/satistags/{satistag}")
    suspend fun searchSatistag(
        @Path("satistag") satistag: String,
        @Path("uid") uid: String
    ): SatistagSearchResponseDto

    /**
     * The path has no placeholder after satistags, so only uid is substituted.
     */
    @GET("/gateway/v3/active/profiles/{uid}/satistags/suggestions")
    suspend fun getSuggestions(
        @Path("uid") uid: String
    ): SuggestionsDto
}
