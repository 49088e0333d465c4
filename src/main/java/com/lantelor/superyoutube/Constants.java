/*
 * Declares an empty final class with no fields or methods.
 */
package com.lantelor.superyoutube;

public final class Constants {
}
