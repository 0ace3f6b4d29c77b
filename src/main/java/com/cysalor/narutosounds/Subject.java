/*
 * Registers observers and broadcasts a button id with its activation state.
 */
package com.cysalor.narutosounds;

public interface Subject {
    void addObserver(Observer observer);
    void removeObserver(Observer observer);

    void notifyObservers(int btn_id, Boolean isActivated);
}
