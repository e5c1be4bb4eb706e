package com.ralvivel.commons

import android.content.Context

import com.ralvivel.consumer.models.dto.profile.ProfileMeAccountResponse

// The extension properties of this package in function form, as some callers name them.

fun Context.getVeryShortAnimTime(): Long = veryShortAnimTime

@JvmName("veryShortAnimTimeOf")
fun getVeryShortAnimTime(context: Context): Long = context.veryShortAnimTime

fun ProfileMeAccountResponse.getBalance(): Long = balance

@JvmName("balanceOf")
fun getBalance(account: ProfileMeAccountResponse): Long = account.balance

fun ProfileMeAccountResponse.getBalanceExtraCashback(): Long = balanceExtraCashback
