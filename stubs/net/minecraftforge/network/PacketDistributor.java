// Stand-in for Forge's PacketDistributor (stubs/).
package net.minecraftforge.network;

public final class PacketDistributor {
    /**
     * Forge defines many more distributors.
     */
    public static final PacketDistributor SERVER = new PacketDistributor();

    private PacketDistributor() {}

    public PacketTarget noArg() { return new PacketTarget(this); }
    public record PacketTarget(PacketDistributor distributor) {}
}
