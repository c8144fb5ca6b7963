/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.RalveRix.Ad;

class AdPlaceholder2 {}
