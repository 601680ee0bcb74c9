/*
 * Describes app version rules for Android: a store URL and a map from version strings to a status,
 * notes and a minimum OS level. Callers look up the entry for a version string through getVersion,
 * which tolerates a missing map.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.enums.VersionStatus;

import java.io.Serializable;
import java.util.Map;

public class AppVersionControl implements Serializable
{
    /**
     * With no SerializedName, Gson binds this to the JSON key "android".
     */
    private AppVersion android;

    public AppVersionControl()
    {
    }

    public AppVersion getAndroidVersion()
    {
        return android;
    }

    public AppVersionControl(AppVersion android)
    {
        this.android = android;
    }

    public static class AppVersion implements Serializable
    {
        private String store;
        private Map<String, Version> versions;

        public AppVersion()
        {
        }

        public String getStoreUrl()
        {
            return store;
        }

        /**
         * Returns null both when the map is absent and when the key has no entry, so callers
         * cannot tell the two cases apart.
         */
        public Version getVersion(String serverVersion)
        {
            return versions == null ? null : versions.get(serverVersion);
        }

        public Map<String, Version> getVersions()
        {
            return versions;
        }

        public AppVersion(String store, Map<String, Version> versions)
        {
            this.store = store;
            this.versions = versions;
        }
    }

    public static class Version implements Serializable
    {
        /**
         * An int, so it is 0 when the key is missing or when the two-argument constructor is used.
         */
        @SerializedName("min_os")
        private int minOs;
        private VersionStatus status;
        private String notes;


        public Version()
        {
        }

        public int getMinOs()
        {
            return minOs;
        }

        public String getNotes()
        {
            return notes;
        }

        public VersionStatus getStatus()
        {
            return status;
        }

        public void setNotes(String notes)
        {
            this.notes = notes;
        }

        public void setStatus(VersionStatus status)
        {
            this.status = status;
        }

        /**
         * Sets only status and notes; minOs keeps its default of 0.
         */
        public Version(VersionStatus status, String notes)
        {
            setStatus(status);
            setNotes(notes);
        }
    }
}
