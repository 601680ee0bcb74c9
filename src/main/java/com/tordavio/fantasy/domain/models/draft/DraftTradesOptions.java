/*
 * Lists the trade-timeout choices and the veto-count choices, each with a default value; every
 * accessor only reads or writes its field, and nothing checks that a default appears in its list.
 */
package com.tordavio.fantasy.domain.models.draft;

import com.tordavio.fantasy.domain.models.DisplayTimeUnit;

import java.io.Serializable;
import java.util.List;

public class DraftTradesOptions implements Serializable
{
    private List<DisplayTimeUnit> timeout;
    private List<Integer> veto_count;
    private DisplayTimeUnit timeout_default;
    /**
     * Primitive, so it reads 0 when it was never set, while the other three fields read null.
     */
    private int veto_count_default;

    public List<DisplayTimeUnit> getTimeout()
    {
        return timeout;
    }

    public DisplayTimeUnit getTimeoutDefault()
    {
        return timeout_default;
    }

    public List<Integer> getVetoCount()
    {
        return veto_count;
    }

    public int getVetoCountDefault()
    {
        return veto_count_default;
    }

    public void setTimeout(List<DisplayTimeUnit> timeout)
    {
        this.timeout = timeout;
    }

    public void setTimeoutDefault(DisplayTimeUnit timeout_default)
    {
        this.timeout_default = timeout_default;
    }

    public void setVetoCountDefault(int veto_count_default)
    {
        this.veto_count_default = veto_count_default;
    }

    public void setVeto_count(List<Integer> veto_count)
    {
        this.veto_count = veto_count;
    }
}
