/*
 * Stores the mine list as JSON in one file; since Mines serialises to its bare name, the file
 * holds an array of name strings. The constructor makes sure the file and its folders exist,
 * loadAll reads the whole list and saveAll overwrites it.
 */
package ru.galtefen.guardgriff.json;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class JsonMinesRepository implements MinesRepository {

    private final File file;
    private final ObjectMapper objectMapper;

    public JsonMinesRepository(File file, ObjectMapper objectMapper) {
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException exception) {
                throw new RuntimeException(exception);
            }
        }
        this.file = file;
        this.objectMapper = objectMapper;
    }

    @Override
    public Collection<Mines> loadAll() {
        // A freshly created file has length zero, so it reads as no mines instead of failing to
        // parse.
        if (file.length() == 0) {
            return Collections.emptyList();
        } else {
            try {
                return objectMapper.readValue(file, new TypeReference<List<Mines>>() {
                });
            } catch (IOException exception) {
                throw new RuntimeException(exception);
            }
        }
    }

    @Override
    public void saveAll(Collection<Mines> mines) {
        try {
            objectMapper.writeValue(file, mines);
        } catch (IOException exception) {
            // Write failures are only printed; the caller gets no exception.
            exception.printStackTrace();
        }
    }
}
