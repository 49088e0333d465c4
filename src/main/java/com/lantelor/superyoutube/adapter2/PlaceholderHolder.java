/*
 * An empty package-private class with no fields or methods.
 */
package com.lantelor.superyoutube.adapter2;

class PlaceholderHolder {}
