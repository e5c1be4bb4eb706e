/*
 * An empty public class with no fields, methods or constructors.
 */
package com.ralvivel.consumer.loyaltycards;

public class DataBindingTriggerClass {
}
