/*
 * Empty marker interface with no members to implement.
 */
package com.ralvivel.consumer.models

interface BaseEntity
