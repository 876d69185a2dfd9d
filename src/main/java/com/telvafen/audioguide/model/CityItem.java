package com.telvafen.audioguide.model;

/**
 * Not a realm object
 */
public class CityItem {

    /**
     * Public fields with no accessors; they are read and written directly.
     */
    public String id;
    public String name;

}
