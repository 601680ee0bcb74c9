/*
 * Writes an injected StringProvider into a FilterSimpleItemDialogFragment's localizer field; each
 * call overwrites it.
 */
package com.tordavio.fantasy.ui.filters;

import unnamed.StringProvider;

public final class FilterFieldInjector {
  public static void injectLocalizer(FilterSimpleItemDialogFragment instance, StringProvider localizer
      ) {
    instance.localizer = localizer;
  }
}
