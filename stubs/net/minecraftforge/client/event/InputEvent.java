// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    /**
     * Carries no key, scancode or action, unlike Forge's event.
     */
    public static class Key extends InputEvent {
    }
}
