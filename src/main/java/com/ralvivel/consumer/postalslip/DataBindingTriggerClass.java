/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvivel.consumer.postalslip;

public class DataBindingTriggerClass {
}
