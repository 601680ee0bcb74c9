/*
 * Renders one side of the stats table as a horizontally scrolling panel: a header strip of
 * StatsRow groups above a vertically scrolling body whose ScrollView is a SyncScrollView tied to
 * the owning table. The constructor builds the view tree, adds one StatsRow per header group, then
 * one vertical column layout per group in the body. populate later fills those columns from flat
 * data records using the widths given through setHeaderChildrenWidth, which must be called first.
 * The scroll tag selects left-section behaviour and lets SyncScrollView tell the two bodies apart.
 */
package com.tordavio.fantasy.ui.component.table;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordavio.fantasy.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextColors;

public class StatsScrollSection extends HorizontalScrollView {
    StatsTable owner;

    LinearLayout container;
    LinearLayout headerLayout;

    ScrollView bodyScroll;
    LinearLayout bodyContent;
    //rows
    List<LinearLayout> sectionRows = new ArrayList<>();

    String scrollTag;

    StatsRow lastRow;

    /**
     * Header groups, each a list of labels; the number of groups fixes how many body columns
     * exist, and each group's length fixes how many fields that column takes from every record.
     */
    List<List<String>> rowData;
    /**
     * Per-column widths flattened across all groups in order, read with the same running counter
     * that reads record fields.
     */
    Integer[] headerWidths;

    public StatsScrollSection(Context context, StatsTable owner, List<List<String>> headersArray, String scrollTag,
                              List<Integer> widths) {
        super(context);
        this.rowData = headersArray;
        this.scrollTag = scrollTag;
        this.owner = owner;
        initViews();
        addRows(widths);
        addRowLayouts();
    }

    private void addRowLayouts() {
        // Column layouts are added in the same order as the header StatsRows, so index i in
        // sectionRows and in headerLayout refers to the same group.
        int rowLayoutsCount = rowData.size();
        for (int i = 0; i < rowLayoutsCount; i++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.VERTICAL);

            sectionRows.add(rowLayout);

            bodyContent.addView(rowLayout);
        }
    }

    private TextView createCell(String value, int width, int row,
                                boolean isSticky) {
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        lps.weight = 1;

        TextView label = new TextView(getContext());
        label.setText(value);
        label.setPadding(10, 10, 10, 10);
        // row is the data record index, so record 0 gets the header background and later records
        // alternate by parity, with the sticky and scrolling sections using different stripe
        // colours.
        if (row == 0) {
            label.setBackgroundColor(StatsTable.COLOR_HEADER_BACKGROUND);
        } else if (isSticky) {
            label.setBackgroundColor(
                    (row % 2 == 0) ? StatsTable.COLOR_HEADER_BACKGROUND : StatsTable.COLOR_BLACK_ALT);
        } else {
            label.setBackgroundColor(
                    (row % 2 == 0) ? StatsTable.COLOR_BLACK_26 : StatsTable.COLOR_TRANSPARENT);
        }
        label.setTextColor(StatsTable.COLOR_WHITE);
        label.setTextSize(10);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(lps);
        return label;
    }

    private void initViews() {
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);

        headerLayout = new LinearLayout(getContext());
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);

        bodyScroll = new SyncScrollView(getContext(), owner);
        bodyScroll.setTag(scrollTag);

        // Only the left body hides its vertical scroll bar; both bodies still scroll and are kept
        // in step by SyncScrollView.
        if (scrollTag.equalsIgnoreCase("LEFT_BODY_SCROLLVIEW_TAG")) {
            bodyScroll.setVerticalScrollBarEnabled(false);
        }

        bodyContent = new LinearLayout(getContext());
        bodyContent.setOrientation(LinearLayout.HORIZONTAL);

        container.addView(headerLayout);
        container.addView(bodyScroll);

        bodyScroll.addView(bodyContent);

        addView(container);
    }

    private void addRows(List<Integer> widths) {
        for (List<String> row : rowData) {
            // Each header group becomes a StatsRow with an empty title, laid side by side in the
            // horizontal header strip; lastRow ends up holding the final group.
            lastRow = new StatsRow(owner, "", row.toArray(), scrollTag, widths);

            headerLayout.addView(lastRow);
        }
    }

    private void clearRows() {
        for (LinearLayout row : sectionRows) {
            row.removeAllViews();
        }
    }

    /**
     * Clears and rebuilds the body. Each data row lays its cells out across the header groups,
     * with each group reading the cells of the data record that follow those of the previous
     * group.
     */
    public void populate(List<List<String>> sectionData, boolean isSticky) {
        // Only the per-record children of each column are removed; the column layouts stay, so
        // repeated calls rebuild the body in place.
        clearRows();
        int rows = rowData.size();

        List<Object[]> rowDatas = new ArrayList<>();
        for (List<String> row : rowData) {
            rowDatas.add(row.toArray());
        }

        int clearR = sectionData.size();

        int headerWidthNth;
        for (int dataRow = 0; dataRow < clearR; dataRow++) {
            // Reset per record: it walks the record's fields and headerWidths together, carrying
            // on from one group to the next. With groups of sizes 2 and 3, fields 0-1 fill group 0
            // and fields 2-4 fill group 1, so each record needs at least 5 fields and headerWidths
            // at least 5 entries.
            headerWidthNth = 0;

            for (int i = 0; i < rows; i++) {
                LinearLayout row = sectionRows.get(i);

                LinearLayout cellLayout = new LinearLayout(getContext());
                cellLayout.setOrientation(LinearLayout.HORIZONTAL);
                row.addView(cellLayout);

                int cellCount = rowDatas.get(i).length;
                for (int j = 0; j < cellCount; j++) {
                    int width = headerWidths[headerWidthNth];
                    TextView cell = createCell(sectionData.get(dataRow).get(headerWidthNth), width, dataRow, isSticky);
                    cellLayout.addView(cell);

                    headerWidthNth++;

                    // insert divider here
                    if (j == cellCount - 1) {
                        if (scrollTag.equalsIgnoreCase("LEFT_BODY_SCROLLVIEW_TAG")) {
                            View vertical_divider_1 = new View(getContext());
                            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                            vertical_divider_1.setLayoutParams(lps);
                            cellLayout.addView(vertical_divider_1);
                        }
                    }

                    // After a group's last cell in the left section, one-pixel-wide dividers are
                    // appended to that record's row; this one is painted in the divider colour.
                    if (j == cellCount - 1) {
                        if (scrollTag.equalsIgnoreCase("LEFT_BODY_SCROLLVIEW_TAG")) {
                            View vertical_divider_1 = new View(getContext());
                            LinearLayout.LayoutParams lps_1 = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                            vertical_divider_1.setLayoutParams(lps_1);
                            vertical_divider_1.setBackgroundColor(ContextColors.getColor(getContext(), R.color.black_26));
                            cellLayout.addView(vertical_divider_1);
                        }
                    }
                }
            }
        }
    }

    public void setHeaderChildrenWidth(Integer[] columnWidths) {
        headerWidths = columnWidths;
    }
}
