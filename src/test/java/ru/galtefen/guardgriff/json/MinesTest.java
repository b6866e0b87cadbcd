/*
 * Checks the mine list held in memory by MinesService and kept as a JSON array of names by
 * JsonMinesRepository, each test on a fresh data.json in a temporary folder.
 */
package ru.galtefen.guardgriff.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The mine list in memory (MinesService) and in its file (JsonMinesRepository).
class MinesTest {
    @TempDir
    File folder;

    private JsonMinesRepository repository(String data) throws Exception {
        File file = new File(folder, "data.json");
        Files.writeString(file.toPath(), data);
        return new JsonMinesRepository(file, new ObjectMapper());
    }

    private static List<String> names(Collection<Mines> mines) {
        return mines.stream().map(Mines::getMinename).collect(Collectors.toList());
    }

    @Test
    void serviceAddsDeletesAndLooksUpMines() throws Exception {
        MinesService service = new MinesService(repository("[\"a\",\"B\"]"));
        service.addMine(new Mines("c"));
        // get takes a position: a and B come from the file first, so c sits at index 2.
        assertEquals("c", service.get(2).getMinename());
        // Lookup by name ignores case, so "b" finds "B".
        assertEquals(List.of("B"), names(service.getAllCachedMines("b")));
        // Deletion matches case exactly: "b" removes nothing.
        service.delMine("b");
        assertEquals(List.of("a", "B", "c"), names(service.getAllCachedMines()));
        service.delMine("B");
        assertEquals(List.of("a", "c"), names(service.getAllCachedMines()));
    }

    @Test
    void serviceAddsToAnEmptyFile() throws Exception {
        // An empty file loads as no mines, not as a parse error.
        MinesService service = new MinesService(repository(""));
        service.addMine(new Mines("a"));
        assertEquals(List.of("a"), names(service.getAllCachedMines()));
    }

    @Test
    void repositoryCreatesMissingFileAndFolders() {
        File file = new File(folder, "a/b/data.json");
        // Loading creates the missing file along with both folders and gives an empty list.
        assertTrue(new JsonMinesRepository(file, new ObjectMapper()).loadAll().isEmpty());
        assertTrue(file.exists());
    }

    @Test
    void repositoryReadsBackWhatItSaves() throws Exception {
        JsonMinesRepository repository = repository("");
        repository.saveAll(List.of(new Mines("mineA"), new Mines("MineB")));
        // Names come back in order and with their case kept.
        assertEquals(List.of("mineA", "MineB"), names(repository.loadAll()));
    }

    @Test
    void repositoryThrowsOnMalformedFile() throws Exception {
        // An unclosed object must make loading fail rather than yield an empty list.
        assertThrows(RuntimeException.class, repository("{")::loadAll);
    }
}
