/*
 * Public class declared with no fields, methods or constructors.
 */
package com.ralvivel.consumer.main;

public class DataBindingTriggerClass {
}
