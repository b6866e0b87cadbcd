package ru.galtefen.guardgriff.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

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

    @JsonValue
    public String getMinename() {
        return minename;
    }
}
