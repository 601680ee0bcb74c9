/*
 * Maps a PositionType to a color from the app's resources: one per playing position plus one for
 * EMPTY.
 */
package unnamed;

import android.content.Context;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.enums.PositionType;

public class PositionColors2 {

    public static int getPositionColor(PositionType positions, Context context){
        // A null position throws NullPointerException from the switch.
        switch(positions){
            case G:
                return context.getResources().getColor(R.color.goalkeeper);
            case D:
                return context.getResources().getColor(R.color.defense);
            case M:
                return context.getResources().getColor(R.color.midfielder);
            case A:
                return context.getResources().getColor(R.color.forward);
            case EMPTY:
                return context.getResources().getColor(R.color.light_blue);
        }

        // Reached only for a PositionType value with no case above; callers get -1 instead of a
        // resource color.
        return -1;
    }

}
