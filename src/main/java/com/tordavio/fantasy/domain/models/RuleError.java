/*
 * Pairs a RuleType with a message string. Both are set in the constructor and can be replaced
 * later through the setters, with no null checks.
 */
package com.tordavio.fantasy.domain.models;

import com.tordavio.fantasy.domain.models.enums.RuleType;

public class RuleError {

    private RuleType _type;
    private String _message;

    public RuleError(RuleType type, String message){
        setType(type);
        setMessage(message);
    }

    public String getMessage() {
        return _message;
    }

    public RuleType getType() {
        return _type;
    }

    public void setMessage(String message) {
        this._message = message;
    }

    public void setType(RuleType type) {
        this._type = type;
    }
}
