/*
 * Device categories with fixed integer ids, looked up by id through a lazily built map.
 */
package com.quanorix.ems.connectedhome.core.common.entities;

import com.quanorix.framework.proguard.NotObfuscable;

import java.util.HashMap;

@NotObfuscable
public enum  Category {
    UNDEFINED(-1),
    UNKNOWN(0),
    PRINTER(1),
    WIRELESS_ROUTER(2),
    TV(3),
    NAS(4),
    PHONE(5),
    COMPUTER(6),
    CAMERA(7),
    HOME(8),
    GAMING(9),
    AUDIO(10),
    TABLET(11),
    NOTEBOOK(12);

    private int m_id;

    Category(int id){
        this.m_id = id;
    }

    public int getId() {
        return m_id;
    }

    private static HashMap<Integer, Category> m_categoryMap;

    /**
     * Keys every constant by its id.
     */
    private static void initCategoryByIdArray(){
        m_categoryMap = new HashMap<>();
        Category[] values = values();
        int maxId = 0;
        for (Category category : values) {
            if(category.getId() > maxId){
                maxId = category.getId();
            }
        }
        values = values();
        for (Category category : values) {
            m_categoryMap.put(category.getId(), category);
        }
    }

    /**
     * The map is built on the first call. An id with no category returns null; for example,
     * getById(3) gives TV, getById(-1) gives UNDEFINED and getById(99) gives null.
     */
    public static Category getById(int id){
        if(m_categoryMap == null){
            initCategoryByIdArray();
        }
        return m_categoryMap.get(id);
    }

}
