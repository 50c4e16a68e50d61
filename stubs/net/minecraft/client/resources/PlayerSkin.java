// Stand-in for Minecraft's PlayerSkin (stubs/): only what the mod calls.
package net.minecraft.client.resources;

public record PlayerSkin(Model model) {
    public enum Model { SLIM, WIDE }
}
