// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();

    static RandomSource m_216327_() {
        Random random = new Random();
        return random::nextDouble;
    }
}
