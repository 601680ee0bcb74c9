/*
 * Holds the data for one named stats table as plain mutable fields, split into a sticky group and
 * a dynamic group. Each group has the same shape: header rows, data rows and a list of integer
 * dimensions. A separate list of string mappings sits beside both groups. Each setter stores the
 * list reference it is given, and each getter returns that same reference, so changes made through
 * a returned list are seen by every holder of the model.
 */
package com.tordavio.fantasy.ui.player.stats.viewmodel;

import java.util.List;

public class PlayerStatsModel {

    private String _name;
    private List<String> _mappings;
    private List<List<String>> _dynamicHeaders;
    private List<List<String>> _dynamicData;
    private List<Integer>      _dynamicDimensions;
    private List<List<String>> _stickyHeaders;
    private List<List<String>> _stickyData;
    private List<Integer>      _stickyDimensions;

    /**
     * Only the name is set here; every list field stays null until its setter is called, so
     * callers must fill the model before reading it.
     */
    public PlayerStatsModel(String name) {
        setName(name);
    }

    public List<List<String>> getDynamicData() {
        return _dynamicData;
    }

    public List<Integer> getDynamicDimensions() {
        return _dynamicDimensions;
    }

    public List<List<String>> getDynamicHeaders() {
        return _dynamicHeaders;
    }

    public List<String> getMappings() {
        return _mappings;
    }

    public String getName() {
        return _name;
    }

    public List<List<String>> getStickyData() {
        return _stickyData;
    }

    public List<Integer> getStickyDimensions() {
        return _stickyDimensions;
    }

    public List<List<String>> getStickyHeaders() {
        return _stickyHeaders;
    }

    public void setDynamicData(List<List<String>> dynamicData) {
        _dynamicData = dynamicData;
    }

    public void setDynamicDimensions(List<Integer> dynamicDimensions) {
        _dynamicDimensions = dynamicDimensions;
    }

    public void setDynamicHeaders(List<List<String>> dynamicHeaders) {
        _dynamicHeaders = dynamicHeaders;
    }

    public void setMappings(List<String> mappings) {
        _mappings = mappings;
    }

    public void setName(String name) {
        _name = name;
    }

    public void setStickyData(List<List<String>> stickyData) {
        _stickyData = stickyData;
    }

    public void setStickyDimensions(List<Integer> stickyDimensions) {
        _stickyDimensions = stickyDimensions;
    }

    public void setStickyHeaders(List<List<String>> stickyHeaders) {
        _stickyHeaders = stickyHeaders;
    }
}
