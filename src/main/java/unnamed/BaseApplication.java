/*
 * Lets screens reach the injector through getComponent, which always delegates to the subclass's
 * getAppComponent, so a call before onCreate yields null.
 */
package unnamed;

import android.app.Application;

/**
 * Base of the app's Application: the subclass builds the dependency graph in onCreate and hands it
 * out to the screens, which inject themselves from it.
 */
public abstract class BaseApplication extends Application {

    /**
     * The graph built in onCreate; null before that.
     */
    public abstract SoccerInjector getAppComponent();

    public SoccerInjector getComponent() {
        return getAppComponent();
    }
}
