// Stand-in for Minecraft 1.19.2 / Forge 43: only the members this mod calls.
package com.mojang.math;

public final class Matrix4f {
}
