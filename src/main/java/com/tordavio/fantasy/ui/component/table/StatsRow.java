/*
 * Builds one header group of the stats table: a vertical layout holding a horizontal row of
 * fixed-width text cells, one per value, followed by a two-pixel divider line, with a title label
 * built into titleRow. The constructor runs its build steps in a fixed order because stretchCells
 * measures both the title label and the cells, so they must already exist. StatsTable later reads
 * cellRow and titleRow directly to measure, widen and equalize these rows.
 */
package com.tordavio.fantasy.ui.component.table;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.utils.DisplayUtils;

import java.util.List;

import unnamed.ContextColors;
import unnamed.FontLoader;

public class StatsRow extends LinearLayout {
  LinearLayout titleRow;
  LinearLayout cellRow;

  Object title;

  Object values[];

  List<Integer> widths;

  /**
   * values and widths are matched by index, so widths must hold at least values.length entries or
   * addCells throws.
   */
  public StatsRow(StatsTable owner, Object title, Object values[], String sectionTag, List<Integer> widths) {
    super(owner.getContext());
    this.title = title;
    this.values = values;
    this.widths = widths;

    initLayout();
    addTitle();
    addCells();
    stretchCells();
  }

  private void stretchCells() {
    int cellCount = cellRow.getChildCount();

    int headerTotalWidth = 0;

    headerTotalWidth = DisplayUtils.measureWidth(titleRow.getChildAt(0));

    int rowTotalWidth = 0;
    for (int i = 0; i < cellCount; i++) {
      View cell = cellRow.getChildAt(i);
      rowTotalWidth += DisplayUtils.measureWidth(cell);
    }

    // Positive only when the title label is wider than all cells together; that surplus is then
    // shared equally among the cells.
    int missingWidth = headerTotalWidth - rowTotalWidth;
    if (missingWidth <= 0 || cellCount == 0) {
      return;
    }
    // Computed after the early return, so a row with no cells never reaches the division.
    int correctionWidth = Math.round(missingWidth / cellCount);

    for (int i = 0; i < cellCount; i++) {
      View cell = cellRow.getChildAt(i);
      LinearLayout.LayoutParams lps = (LayoutParams) cell.getLayoutParams();
      int width = lps.width;
      // Width params of zero or below (MATCH_PARENT, WRAP_CONTENT) carry no pixel size, so the
      // cell is measured first and the share is added to that measured width.
      if (width <= 0) {
        // means match parent or wrap content
        width = DisplayUtils.measureWidth(cell);
        lps.width = width + correctionWidth;
      } else {
        lps.width = width + correctionWidth;
      }
    }
  }

  private void initLayout() {
    setOrientation(VERTICAL);
    titleRow = new LinearLayout(getContext());
    titleRow.setOrientation(HORIZONTAL);

    cellRow = new LinearLayout(getContext());
    cellRow.setOrientation(HORIZONTAL);

    addView(cellRow);

    View verticalDivider = new View(getContext());
    // Fixed height of 2 pixels, not density-scaled, spanning the full row width.
    LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
    verticalDivider.setLayoutParams(lps);
    verticalDivider.setBackgroundColor(ContextColors.getColor(getContext(), R.color.black_26));
    addView(verticalDivider);
  }

  private void addCells() {
    int l = values.length;
    for (int i = 0; i < l; i++) {
      LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(widths.get(i), LinearLayout.LayoutParams.MATCH_PARENT);
      // Each value is converted with toString, so a null element throws a NullPointerException.
      String value = values[i].toString();
      TextView label = new TextView(getContext());
      label.setText(value);
      label.setPadding(10, 10, 10, 10);
      label.setBackgroundColor(StatsTable.COLOR_BLACK);
      label.setGravity(Gravity.CENTER);

      label.setTypeface(FontLoader.getFont(getContext(), R.font.montserrat));

      label.setLayoutParams(lps);
      label.setTextColor(StatsTable.COLOR_WHITE);
      label.setTextSize(10);

      cellRow.addView(label);
    }
  }

  private void addTitle() {
    LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    lps.weight = 1;
    TextView label = new TextView(getContext());
    label.setText(title.toString());
    label.setBackgroundColor(StatsTable.COLOR_BLACK);
    label.setGravity(Gravity.CENTER);

    label.setLayoutParams(lps);

    titleRow.addView(label);
  }
}
