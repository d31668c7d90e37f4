/*
 * Empty, package-private, final class with no fields or methods.
 */
package com.lorbera.sync;

final class AppSettings {
}
