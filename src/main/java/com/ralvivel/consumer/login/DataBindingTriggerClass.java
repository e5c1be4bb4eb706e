/*
 * Declares an empty class whose only content is an unused-warning suppression.
 */
package com.ralvivel.consumer.login;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
