/*
 * Serializable pair of options, a left and a right, each with a label and an int colour value. The
 * constructor fills all four fields through the public setters, which can also change any of them
 * later.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import java.io.Serializable;

public class SectionTwoOptions implements Serializable
{
    private int _leftColor;

    private String _leftLabel;

    private int _rightColor;

    private String _rightLabel;

    public SectionTwoOptions(String leftLabel, int leftColor, String rightLabel, int rightColor)
    {
        // The setters are public and not final, so these calls run a subclass override if one
        // exists.
        setLeftColor(leftColor);
        setLeftLabel(leftLabel);
        setRightColor(rightColor);
        setRightLabel(rightLabel);
    }

    public int getLeftColor()
    {
        return _leftColor;
    }

    public String getLeftLabel()
    {
        return _leftLabel;
    }

    public int getRightColor()
    {
        return _rightColor;
    }

    public String getRightLabel()
    {
        return _rightLabel;
    }

    public void setLeftColor(int leftColor)
    {
        _leftColor = leftColor;
    }

    public void setLeftLabel(String leftLabel)
    {
        _leftLabel = leftLabel;
    }

    public void setRightColor(int rightColor)
    {
        _rightColor = rightColor;
    }

    public void setRightLabel(String rightLabel)
    {
        _rightLabel = rightLabel;
    }
}
