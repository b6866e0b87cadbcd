// Stand-in for the BenioAPI instance that a BenioPlugin holds.
package ru.abstractcoder.benioapi;

public class BenioApi {
    private final BenioAdaptedObjectMapperService objectMapperService = new BenioAdaptedObjectMapperService();

    public BenioAdaptedObjectMapperService getBenioAdaptedObjectMapperService() {
        return objectMapperService;
    }
}
