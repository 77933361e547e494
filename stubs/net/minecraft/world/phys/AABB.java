// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.phys;

import java.util.Optional;

/**
 * Bounds sit in private arrays, where the game's AABB has public minX to maxZ fields.
 */
public class AABB {
    private final double[] min;
    private final double[] max;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[]{Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        max = new double[]{Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }

    public AABB(Vec3 from, Vec3 to) { this(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_); }

    public AABB m_82400_(double value) { return new AABB(min[0] - value, min[1] - value, min[2] - value, max[0] + value, max[1] + value, max[2] + value); }

    public boolean m_82381_(AABB other) {
        for (int i = 0; i < 3; i++) {
            if (min[i] >= other.max[i] || max[i] <= other.min[i]) return false;
        }
        return true;
    }

    public boolean m_82390_(Vec3 point) {
        double[] at = {point.f_82479_, point.f_82480_, point.f_82481_};
        for (int i = 0; i < 3; i++) {
            if (at[i] < min[i] || at[i] >= max[i]) return false;
        }
        return true;
    }

    // where the segment from -> to first enters the box (from itself when it starts inside)
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
        double enter = 0.0D, exit = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0.0D) {
                if (start[i] < min[i] || start[i] > max[i]) return Optional.empty();
            } else {
                double near = (min[i] - start[i]) / delta[i], far = (max[i] - start[i]) / delta[i];
                enter = Math.max(enter, Math.min(near, far));
                exit = Math.min(exit, Math.max(near, far));
            }
        }
        return enter <= exit ? Optional.of(from.m_82520_(delta[0] * enter, delta[1] * enter, delta[2] * enter)) : Optional.empty();
    }
}
