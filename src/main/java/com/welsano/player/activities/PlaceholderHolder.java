/*
 * Empty package-private class with no fields or methods.
 */
package com.welsano.player.activities;

class PlaceholderHolder {}
