/*
 * Names a formation and attaches its Tactic counts, both set by the constructor or the setters.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class ValidTactic implements Serializable {

    private String name;
    /**
     * Named config but exposed through getTactic and setTactic; null is stored as given.
     */
    private Tactic config;

    public ValidTactic(String name, Tactic tactic) {
        setName(name);
        setTactic(tactic);
    }

    public String getName() {
        return name;
    }

    public Tactic getTactic() {
        return config;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTactic(Tactic config) {
        this.config = config;
    }
}
