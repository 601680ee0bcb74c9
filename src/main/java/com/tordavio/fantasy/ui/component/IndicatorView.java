/*
 * Rebuilds a row of page-indicator dots. setIndicators clears the layout and adds one ImageView
 * per page with the normal drawable, then gives the selected drawable to the dot for the current
 * page only.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordavio.fantasy.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {
        public IndicatorView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }


        public void setIndicators(Integer countOfPages, int pageCurrent,  int resIdSelected, int resIdNormal) {

            // Only negative counts return early, so a count of 0 still clears the row and adds
            // nothing. countOfPages is unboxed here, so it must not be null.
            if (countOfPages<0) {
                return;
            }

            List<Integer> dots = new ArrayList<Integer>();
            for (int i=0; i<countOfPages; i++) {
                dots.add(i);
            }

            removeAllViews();
            int nPosIndication = 0; // 暂存当前要显示页的索引号
            for (int i = 0; i < dots.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setBackground(getResources().getDrawable(resIdNormal));
                if (i != dots.size() - 1) { // 判断是否最后一个点,不是就将其右外边距设为6dp
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, (int) DisplayUtils.dpToPxWithContext(getContext(),6), 0);
                    dot.setLayoutParams(params);
                }

                addView(dot); // 添加小点

                // dots holds 0 to countOfPages-1, so this test is i == pageCurrent. If pageCurrent
                // is out of range, nPosIndication stays 0. For example, 3 pages with pageCurrent 5
                // marks the first dot.
                if (dots.get(i)==pageCurrent) {
                    nPosIndication = i;
                }
            }


            if (dots.size()>0 && getChildAt(nPosIndication)!=null) {
                (getChildAt(nPosIndication))
                        .setBackground(getResources().getDrawable(resIdSelected));
            }

        }
    }
