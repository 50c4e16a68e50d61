// Stand-in for Minecraft's PlayerSkin (stubs/).
package net.minecraft.client.resources;

public record PlayerSkin(Model model) {
    public enum Model { SLIM, WIDE }
}
