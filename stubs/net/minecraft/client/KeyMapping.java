// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) { this.name = name; }

    public String m_90860_() { return name; }

    // the host's key press
    public void press() { clickCount++; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
