/*
 * SqlBinder that also reports a timestamp and a size.
 */
package unnamed;

public interface TimestampedCounter extends SqlBinder{
	long getTimestamp();
	int getSize();
}
