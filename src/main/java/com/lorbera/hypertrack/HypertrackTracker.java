/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorbera.hypertrack;

public class HypertrackTracker{
}
