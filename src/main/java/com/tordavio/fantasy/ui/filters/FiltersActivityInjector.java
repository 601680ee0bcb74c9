/*
 * Writes an injected StringProvider into a FiltersActivity's stringManager field, overwriting any
 * earlier value.
 */
package com.tordavio.fantasy.ui.filters;

import unnamed.StringProvider;

public final class FiltersActivityInjector {
  public static void injectStringManager(FiltersActivity instance, StringProvider stringManager) {
    instance.stringManager = stringManager;
  }
}
