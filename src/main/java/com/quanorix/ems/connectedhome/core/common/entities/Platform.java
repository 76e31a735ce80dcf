/*
 * Operating system platforms with int ids, resolved by id through an array indexed by id.
 */
package com.quanorix.ems.connectedhome.core.common.entities;

public enum Platform {
    UNKNOWN(0),
    WINDOWS(1),
    MAC(2),
    LINUX(3),
    ANDROID(4);

    public static Platform[] valuesById = null;
    public int id;
    Platform(int _id){
        id = _id;
    }

    public int getId(){
        return id;
    }
    public static void initIdLookup(){
        Platform values[] = values();
        int maxId = 0;
        for (Platform s: values) {
            if(s.getId() > maxId){
                maxId = s.getId();
            }
        }
        // Sized to the largest id plus one, 5 here, so each id is its own index.
        valuesById = new Platform[maxId + 1];
        values = values();
        for (Platform s: values) {
            valuesById[s.getId()] = s;
        }
    }

    /**
     * Builds the array on first use; an id below 0 or above 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Platform fromId(int id){
        if(valuesById == null){
            initIdLookup();
        }
        return valuesById[id];
    }
}
