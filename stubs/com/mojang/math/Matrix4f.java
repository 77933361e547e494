// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package com.mojang.math;

public final class Matrix4f {
}
