/*
 * Maps int codes back to Element by scanning values(). from gives DEFAULT for unknown codes such
 * as 9, so only contains tells those apart from 0.
 */
package com.zenrivan.gldcmod.items.data.elemental;

public class Elements {

    public static Element from(int type) {

        for (Element element : Element.values()) {

            if (element.toInt() == type) return element;

        }

        return Element.DEFAULT;
    }

    public static boolean contains(int type) {

        for (Element element : Element.values()) {

            if (element.toInt() == type) return true;

        }

        return false;
    }
}
