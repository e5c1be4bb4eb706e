/*
 * Declares an empty public class with no members or behavior.
 */
package com.ralvivel.consumer.signup;

public class DataBindingTriggerClass {

}
