// Stand-in for BenioAPI's object mapper service; hands out a plain Jackson ObjectMapper.
package ru.abstractcoder.benioapi;

import com.fasterxml.jackson.databind.ObjectMapper;

public class BenioAdaptedObjectMapperService {
    public ObjectMapper createAdaptedObjectMapper() {
        return new ObjectMapper();
    }
}
