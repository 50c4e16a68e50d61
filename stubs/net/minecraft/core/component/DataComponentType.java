// Stand-in for Minecraft's DataComponentType (stubs/): a typed key for an item stack's components.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
