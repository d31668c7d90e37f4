package com.lorbera.model;

/**
 * One fare line; lists of them are compared by id.
 */
public class FareItem {

    private int id;

    public int getId() {
        return id;
    }
}
