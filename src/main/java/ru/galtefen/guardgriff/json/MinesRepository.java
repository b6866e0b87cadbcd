/*
 * Loads and saves the whole list of mines in one call each.
 */
package ru.galtefen.guardgriff.json;

import java.util.Collection;

public interface MinesRepository {

    Collection<Mines> loadAll();

    void saveAll(Collection<Mines> mines);
}
