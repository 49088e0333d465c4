/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lantelor.superyoutube.fragment;

class FragmentPlaceholder {
}
