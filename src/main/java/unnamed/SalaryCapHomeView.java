/*
 * View contract of the salary-cap home. It satisfies BaseView's runOnUi and onNavigate through its
 * own postToUiThread and onActivityResolved, so implementers write only the latter two.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.ui.salary_cap.home.viewmodel.ScHomeModel;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

/**
 * The salary-cap home screen: its presenter hands it the rows of the dashboard, first the team
 * block, then the exclusive leagues and the news, each batch added below the ones before.
 */
public interface SalaryCapHomeView extends BaseView {

    /**
     * The first rows of a load: they replace whatever the screen showed.
     */
    void onModelsLoaded(ArrayList<ScHomeModel> models);

    void setHomeModels(ArrayList<ScHomeModel> models);

    /**
     * Rows of a later batch of the same load, added below the current ones.
     */
    void appendHomeModels(ArrayList<ScHomeModel> models);

    void postToUiThread(FutureTask<Void> task);

    void onActivityResolved(Class<?> activityClass);

    void onNewsTypeSelected(News.Type newsType);

    /**
     * Any task the presenter posts for the UI thread ends up in postToUiThread.
     */
    @Override
    default void runOnUi(FutureTask<Void> task) {
        postToUiThread(task);
    }

    /**
     * Navigation requested through BaseView arrives as onActivityResolved with the same activity
     * class.
     */
    @Override
    default void onNavigate(Class<?> activityClass) {
        onActivityResolved(activityClass);
    }
}
