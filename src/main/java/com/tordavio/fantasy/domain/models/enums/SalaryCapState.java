/*
 * Salary cap states read from JSON through Gson; getSalaryCapState returns the lowercase wire
 * string. Java serialization stores enums by name, so renaming a constant breaks previously
 * serialized values.
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum SalaryCapState implements Serializable {
    @SerializedName("closed") CLOSED("closed"),
    @SerializedName("active") ACTIVE("active"),
    @SerializedName("locked") LOCKED("locked");

    private final String salary_cap_state;

    SalaryCapState(String salary_cap_state) {
        this.salary_cap_state = salary_cap_state;
    }

    public String getSalaryCapState() {
        return salary_cap_state;
    }
}
