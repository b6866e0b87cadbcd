package ru.galtefen.guardgriff.json;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Holds one mine name. GeneralListener looks it up as a WorldGuard region id.
 */
public class Mines {
    private final String minename;

    /**
     * Constructor used for deserialization of data from file.
     *
     * @param minename mine name
     */
    @JsonCreator
    public Mines(String minename) {
        this.minename = minename;
    }

    public String getMinename() {
        return minename;
    }
}
