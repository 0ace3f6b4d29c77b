package com.cysalor.narutosounds;

/**
 * Interface utilizada para notificar a classe BaseFragment para fazer determinada alteração.
 */
public interface Observer {

    /**
     * Sets the unlocked state of the button with this view id.
     */
    void update(int buttonId, Boolean activated);
}
