/*
 * Copies the repository's mines into a list once and serves lookups, additions and removals from
 * that list.
 */
package ru.galtefen.guardgriff.json;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Keeps the loaded mines in memory
 */
public class MinesService {

    private List<Mines> mines;

    public MinesService(MinesRepository minesRepository) {
        // The repository is read here and not kept, so addMine and delMine change only this list.
        this.mines = minesRepository.loadAll().stream().collect(Collectors.toList());
    }

    public void addMine(Mines mines) {
        this.mines.add(mines);
    }

    public void delMine(String minename) {
            // Matches names exactly, case included, and removes every entry with that name, unlike
            // the case-insensitive lookup below.
            this.mines.removeIf(mine -> mine.getMinename().equals(minename));
    }

    public Collection<Mines> getAllCachedMines(String minename) {
        return mines.stream().filter(mine -> mine.getMinename().toLowerCase().equals(minename.toLowerCase())).collect(Collectors.toList());
    }

    public Collection<Mines> getAllCachedMines() {
        return mines;
    }

    public Mines get(int index) {
        return this.mines.get(index);
    }
}
