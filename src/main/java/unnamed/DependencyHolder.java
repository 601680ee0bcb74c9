/*
 * Mutable wrapper holding one WorkManager Dependency, exposed through a getter and a
 * package-visible field.
 */
package unnamed;

import androidx.work.impl.model.Dependency;

public class DependencyHolder {
    Dependency dependency;

    public DependencyHolder(Dependency dependency) {
        this.dependency = dependency;
    }

    public Dependency getDependency() {
        return dependency;
    }
}
