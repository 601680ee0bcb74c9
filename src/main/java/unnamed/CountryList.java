/*
 * Wraps each Country in an Entry, in the order given, so that any list that calls toString shows
 * the name. A null input list throws NullPointerException in the constructor.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Countries in the given order, each shown by its name where the list is displayed.
 */
public class CountryList extends ArrayList<CountryList.Entry> {

    public CountryList(List<Country> countries) {
        for (Country country : countries) {
            add(new Entry(country));
        }
    }

    public static final class Entry {
        private final Country country;

        Entry(Country country) {
            this.country = country;
        }

        public String getName() {
            return country.getName();
        }

        public String getAlpha2() {
            return country.getAlpha2();
        }

        @Override
        public String toString() {
            // A null name shows as an empty row instead of the text "null".
            return country.getName() != null ? country.getName() : "";
        }
    }
}
