/*
 * Five elements with fixed int codes 0 to 4; toInt gives the code and Elements maps codes back.
 */
package com.zenrivan.gldcmod.items.data.elemental;

public enum Element {
    DEFAULT(0),
    FIRE(1),
    ICE(2),
    EARTH(3),
    LIGHTNING(4);

    private final int type;

    private Element(int type) {
        this.type = type;
    }

    public int toInt() {
        return this.type;
    }
}
