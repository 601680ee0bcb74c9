/*
 * Keeps one list of integers for each of four positions in fields G, D, M and A, and the
 * constructor fills them in parameter order gk, df, mf, fw.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;
import java.util.List;

public class DraftSquadPositionRules implements Serializable {

    // Field names match the serialized position keys
    private List<Integer> G;
    /**
     * getDfRules and setDfRules read and write D, the mf pair uses M and the fw pair A; lists are
     * stored as passed, unchecked.
     */
    private List<Integer> D;
    private List<Integer> M;
    private List<Integer> A;

    public DraftSquadPositionRules(List<Integer> gkRules, List<Integer> dfRules, List<Integer> mfRules, List<Integer> fwRules) {
        setGkRules(gkRules);
        setDfRules(dfRules);
        setMfRules(mfRules);
        setFwRules(fwRules);
    }

    public List<Integer> getDfRules() {
        return D;
    }

    public List<Integer> getFwRules() {
        return A;
    }

    public List<Integer> getGkRules() {
        return G;
    }

    public List<Integer> getMfRules() {
        return M;
    }

    public void setDfRules(List<Integer> dfRules) {
        this.D = dfRules;
    }

    public void setFwRules(List<Integer> fwRules) {
        this.A = fwRules;
    }

    public void setGkRules(List<Integer> gkRules) {
        this.G = gkRules;
    }

    public void setMfRules(List<Integer> mfRules) {
        this.M = mfRules;
    }
}
