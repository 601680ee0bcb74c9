/*
 * Lays out a two-part stats table side by side: a sticky section on the left and a dynamic section
 * on the right, each a StatsScrollSection built from the model's headers, widths and data. setup
 * runs its steps in a required order: build both sections, equalize header title heights and then
 * header cell heights across them, widen header columns to fill the screen and capture the
 * resulting widths, hand those widths to the sections, and only then populate the bodies and match
 * body row heights. The helpers reach into the sections' package-private fields and cast every
 * header child to StatsRow.
 */
package com.tordavio.fantasy.ui.component.table;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tordavio.fantasy.ui.player.stats.viewmodel.PlayerStatsModel;
import com.tordavio.fantasy.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class StatsTable extends LinearLayout {
  /**
   * Palette shared with StatsRow and StatsScrollSection for cell backgrounds and text.
   */
  public static final int COLOR_BLACK = Color.parseColor("#000000");
  public static final int COLOR_BLACK_ALT = Color.parseColor("#000000");
  public static final int COLOR_TRANSPARENT = Color.parseColor("#00FFFFFF");
  public static final int COLOR_BLACK_26 = Color.parseColor("#26FFFFFF");
  public static final int COLOR_HEADER_BACKGROUND = Color.parseColor("#24232c");
  public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");

  StatsScrollSection stickySection;
  StatsScrollSection dynamicSection;


  // the width each column in each table section is going to occupy
  Integer[] stickyWidths;
  /**
   * Set by fitColumnWidths in header-cell order; null until setup reaches that step.
   */
  Integer[] dynamicWidths;

  public StatsTable(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void addWidthToColumns(int widthAddedPerColumn) {
    addWidthToRows(stickySection, stickySection.headerLayout.getChildCount(), widthAddedPerColumn);
    addWidthToRows(dynamicSection, dynamicSection.headerLayout.getChildCount(), widthAddedPerColumn);
  }

  /**
   * Total header cells across all groups of a section, i.e. the number of columns that share the
   * spare screen width.
   */
  private int countCells(StatsScrollSection section) {
    int cellCount = 0;
    int rows = section.headerLayout.getChildCount();
    for (int i = 0; i < rows; i++) {
      StatsRow cells = (StatsRow) section.headerLayout.getChildAt(i);
      int columnsInCells = cells.cellRow.getChildCount();
      cellCount += columnsInCells;
    }
    return cellCount;
  }


  /**
   * Sums header cell widths, taking the layout param width when it is a pixel value and a fresh
   * measurement when it is MATCH_PARENT or WRAP_CONTENT (zero or below).
   */
  private int totalWidth(StatsScrollSection section) {
    int widthSum = 0;
    int rows = section.headerLayout.getChildCount();
    for (int r = 0; r < rows; r++) {
      StatsRow comp = ((StatsRow) section.headerLayout.getChildAt(r));
      LinearLayout cellRow = comp.cellRow;
      int columns = cellRow.getChildCount();
      for (int j = 0; j < columns; j++) {
        View cell = cellRow.getChildAt(j);
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) cell.getLayoutParams();
        int width = lps.width;
        if (width <= 0) {
          width = DisplayUtils.measureWidth(cell);
        }
        widthSum += width;
      }
    }
    return widthSum;
  }

  /**
   * Same per-cell width rule as totalWidth, but keeps each value in group-then-cell order, the
   * order in which populate indexes headerWidths.
   */
  private Integer[] columnWidths(StatsScrollSection section) {
    List<Integer> widths = new ArrayList<>();
    int rows = section.headerLayout.getChildCount();
    for (int r = 0; r < rows; r++) {
      StatsRow comp = ((StatsRow) section.headerLayout.getChildAt(r));
      LinearLayout cellRow = comp.cellRow;
      int columns = cellRow.getChildCount();
      for (int j = 0; j < columns; j++) {
        View cell = cellRow.getChildAt(j);
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) cell.getLayoutParams();
        int width = lps.width;
        if (width <= 0) {
          width = DisplayUtils.measureWidth(cell);
        }
        widths.add(width);
      }
    }
    return widths.toArray(new Integer[widths.size()]);
  }



  /**
   * Scans the per-record row layouts inside each group column and returns the tallest measured
   * height, or 0 when the body is empty.
   */
  private int maxRowHeight(StatsScrollSection section) {
    int maxRowHeight = 0;
    for (LinearLayout row : section.sectionRows) {
      int columns = row.getChildCount();
      for (int j = 0; j < columns; j++) {
        View cell = row.getChildAt(j);
        int cellHeight = DisplayUtils.measureHeight(cell);
        if (maxRowHeight < cellHeight) {
          maxRowHeight = cellHeight;
        }
      }
    }

    return maxRowHeight;
  }

  private void createSections(PlayerStatsModel statsData) {
    // Horizontal, so the sticky section sits left of the dynamic one in add order.
    setOrientation(HORIZONTAL);
    // create sticky headers
    stickySection =
        new StatsScrollSection(getContext(), this, statsData.getStickyHeaders(), "LEFT_BODY_SCROLLVIEW_TAG", statsData.getStickyDimensions());
    // create dynamic headers
    dynamicSection = new StatsScrollSection(getContext(), this, statsData.getDynamicHeaders(), "RIGHT_BODY_SCROLLVIEW_TAG",
        statsData.getDynamicDimensions());

    addView(stickySection);
    addView(dynamicSection);
  }

  private void populateData(PlayerStatsModel statsData) {
    // populate with data
    stickySection.populate(statsData.getStickyData(), true);
    dynamicSection.populate(statsData.getDynamicData(), false);

    // Runs after both populate calls because it measures and resizes the freshly added record
    // rows.
    syncRowHeights();
  }


  private void addWidthToRows(StatsScrollSection section, int rows, int widthAddedPerColumn) {
    for (int r = 0; r < rows; r++) {
      StatsRow comp = ((StatsRow) section.headerLayout.getChildAt(r));
      LinearLayout cellRow = comp.cellRow;
      int columns = cellRow.getChildCount();
      for (int c = 0; c < columns; c++) {
        View cell = cellRow.getChildAt(c);
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) cell.getLayoutParams();
        int width = lps.width;
        if (width <= 0) {
          width = DisplayUtils.measureWidth(cell);
          lps.width = width + widthAddedPerColumn;
        } else {
          lps.width = width + widthAddedPerColumn;
        }
      }
    }
  }

  private void syncRowHeights() {
    // give every body cell the height picked from the sections' tallest cells
    int sectionHeight = maxRowHeight(stickySection);
    int rightSectionHeight = maxRowHeight(dynamicSection);
    // Together with setRowHeights this applies the larger of the two maxima; on a tie the dynamic
    // height is used, e.g. 48 vs 48 gives 48 either way.
    boolean thisRowIsMaxHeight = (sectionHeight > rightSectionHeight);
    setRowHeights(stickySection, thisRowIsMaxHeight, sectionHeight, rightSectionHeight);
    setRowHeights(dynamicSection, thisRowIsMaxHeight, sectionHeight, rightSectionHeight);
  }

  private void equalizeRowHeights(boolean equalizeTitles) {
    // match the header title or cell row heights across both sections
    int rows = dynamicSection.headerLayout.getChildCount();
    int rightRowsHeight = 0;
    int heightRows = 0;
    for (int r = 0; r < rows; r++) {
      StatsRow comp = ((StatsRow) dynamicSection.headerLayout.getChildAt(r));

      LinearLayout cell = (equalizeTitles) ? comp.titleRow : comp.cellRow;
      int cellHeight = DisplayUtils.measureHeight(cell);
      // <= lets a later row of equal height win, so the recorded index is the last of the tallest
      // rows.
      if (rightRowsHeight <= cellHeight) {
        rightRowsHeight = cellHeight;
        heightRows = r;
      }
    }

    rows = stickySection.headerLayout.getChildCount();
    int sectionRowsHeight = 0;
    int leftRowsHeight = 0;
    for (int r = 0; r < rows; r++) {
      StatsRow comp = ((StatsRow) stickySection.headerLayout.getChildAt(r));

      LinearLayout cell = (equalizeTitles) ? comp.titleRow : comp.cellRow;
      int cellHeight = DisplayUtils.measureHeight(cell);
      if (sectionRowsHeight <= cellHeight) {
        sectionRowsHeight = cellHeight;
        leftRowsHeight = r;
      }
    }


    // Ties go to the sticky height: when both maxima are 40, every row in both sections is set to
    // 40.
    boolean thisRowIsMaxHeight = (sectionRowsHeight >= rightRowsHeight);

    rows = dynamicSection.headerLayout.getChildCount();
    for (int r = 0; r < rows; r++) {
      LinearLayout cell;
      if (equalizeTitles) {
        StatsRow comp = ((StatsRow) dynamicSection.headerLayout.getChildAt(r));
        cell = comp.titleRow;
      } else {
        StatsRow comp = ((StatsRow) dynamicSection.headerLayout.getChildAt(r));
        cell = comp.cellRow;
      }

      if (thisRowIsMaxHeight) {
        // Fresh params replace the row's old ones, giving it full width, weight 1 and an exact
        // pixel height.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sectionRowsHeight);
        lps.weight = 1;
        cell.setLayoutParams(lps);
      } else {
        if (rightRowsHeight != heightRows) {
          LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rightRowsHeight);
          lps.weight = 1;
          cell.setLayoutParams(lps);
        }
      }
    }

    rows = stickySection.headerLayout.getChildCount();
    for (int r = 0; r < rows; r++) {
      LinearLayout cell;
      if (equalizeTitles) {
        StatsRow comp = ((StatsRow) stickySection.headerLayout.getChildAt(r));
        cell = comp.titleRow;
      } else {
        StatsRow comp = ((StatsRow) stickySection.headerLayout.getChildAt(r));
        cell = comp.cellRow;
      }

      if (thisRowIsMaxHeight) {
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sectionRowsHeight);
        lps.weight = 1;
        cell.setLayoutParams(lps);
      } else {
        if (sectionRowsHeight != leftRowsHeight) {
          LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rightRowsHeight);
          lps.weight = 1;
          cell.setLayoutParams(lps);
        }
      }
    }
  }

  private void fitColumnWidths() {
    int rightColumnSumWidth;
    int sectionColumnSumWidth;
    // The screen width is the target that both sections' header columns should fill together.
    int totalWidth = DisplayUtils.getScreenWidth(getContext());

    sectionColumnSumWidth = totalWidth(stickySection);
    rightColumnSumWidth = totalWidth(dynamicSection);


    int totalCols = countCells(stickySection);
    int rightCols = countCells(dynamicSection);
    totalCols += rightCols;

    // Spare width left after both sections' natural header widths; when it is zero or negative
    // nothing is widened and the current widths are captured as they are.
    int betweenSectionsWidth = totalWidth - (rightColumnSumWidth + sectionColumnSumWidth);

    if (betweenSectionsWidth <= 0) {
      stickyWidths = columnWidths(stickySection);
      dynamicWidths = columnWidths(dynamicSection);
      return;
    }

    // Rounded up so the spare is fully used: 280 spare pixels over 15 columns gives ceil(18.67) =
    // 19 each, 5 pixels more than the screen.
    int widthAddedPerColumn = (int) Math.ceil((float) betweenSectionsWidth / totalCols);

    // Widening happens before columnWidths so the captured widths include the added share.
    addWidthToColumns(widthAddedPerColumn);

    stickyWidths = columnWidths(stickySection);
    dynamicWidths = columnWidths(dynamicSection);
  }


  private void setRowHeights(StatsScrollSection section, boolean thisRowIsMaxHeight, int sectionHeight, int rightSectionHeight) {
    for (LinearLayout row : section.sectionRows) {
      int columns = row.getChildCount();
      for (int j = 0; j < columns; j++) {
        View cell = row.getChildAt(j);
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) cell.getLayoutParams();
        // Every record row gets the chosen shared height so sticky and dynamic rows line up across
        // the two sections.
        lps.height = (thisRowIsMaxHeight) ? sectionHeight : rightSectionHeight;
      }
    }
  }

  public void setup(PlayerStatsModel statsData) {
    createSections(statsData);

    // Titles first, then cell rows; both run before fitColumnWidths, which only changes widths.
    equalizeRowHeights(true);
    equalizeRowHeights(false);

    fitColumnWidths();

    // Widths must be set here, before populateData, because populate indexes headerWidths for
    // every cell.
    stickySection.setHeaderChildrenWidth(stickyWidths);
    dynamicSection.setHeaderChildrenWidth(dynamicWidths);

    populateData(statsData);
  }
}
