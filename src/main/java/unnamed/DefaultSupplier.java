/*
 * Singleton RxJava execution hook that overrides nothing and so keeps every default behavior of
 * the base hook.
 */
package unnamed;

import rx.plugins.RxJavaObservableExecutionHook;

final class DefaultSupplier extends RxJavaObservableExecutionHook {

  private static final DefaultSupplier INSTANCE = new DefaultSupplier();

  private DefaultSupplier() {
  }

  public static RxJavaObservableExecutionHook getInstance() {
    return INSTANCE;
  }
}
