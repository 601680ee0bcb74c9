/*
 * Exposes a DataSource that produces values of type T.
 */
package unnamed;

import com.facebook.datasource.DataSource;

public interface ViewModelSource<T> {
  DataSource<T> getDataSource();
}
