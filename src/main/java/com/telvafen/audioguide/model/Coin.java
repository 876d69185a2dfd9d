/*
 * Plain Java holder, not a Realm object, that pairs a whole number of coins with a float price;
 * the no-argument constructor leaves both at zero.
 */
package com.telvafen.audioguide.model;

public class Coin {

    private int amountOfCoins;
    private float price;

    public Coin() {
    }

    public Coin(int amountOfCoins, float price) {
        this.amountOfCoins = amountOfCoins;
        this.price = price;
    }

    public int getAmountOfCoins() {
        return amountOfCoins;
    }

    public float getPrice() {
        return price;
    }

    public void setAmountOfCoins(int amountOfCoins) {
        this.amountOfCoins = amountOfCoins;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
