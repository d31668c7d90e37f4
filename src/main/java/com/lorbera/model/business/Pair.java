/*
 * Declares an empty, package-private final class with no members.
 */
package com.lorbera.model.business;

final class Pair {
}
