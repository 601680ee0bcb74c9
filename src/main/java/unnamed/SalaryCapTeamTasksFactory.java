/*
 * Static helper returning the module's SalaryCapTeamTasks and throwing NullPointerException if the
 * module yields null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SalaryCapTeamTasksFactory {
   public static SalaryCapTeamTasks provideSalaryCapTeamTasks(ScTeamModule module) {
      SalaryCapTeamTasks result = module.provideSalaryCapTeamTasks();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (SalaryCapTeamTasks)result;
   }
}
