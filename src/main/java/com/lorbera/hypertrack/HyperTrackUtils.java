/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.lorbera.hypertrack;

public class HyperTrackUtils {
}
