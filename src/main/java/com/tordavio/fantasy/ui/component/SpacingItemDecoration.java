/*
 * Gives every RecyclerView item the same inset on all four sides, with the size read from a
 * dimension resource once, when the decoration is built.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // Both neighbours add their inset, so with an 8 px dimension two adjacent items sit 16 px
        // apart while the first and last items sit 8 px from the list edge.
        outRect.set(spacing, spacing, spacing, spacing);
    }

    private SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingItemDecoration(@NotNull Context context, int resId) {
        this(context.getResources().getDimensionPixelSize(resId));
    }
}
