/*
 * Empty public class in the app package with no fields or methods.
 */
package com.lorbera.driver.app;

public class DataBindingTriggerClass { }
