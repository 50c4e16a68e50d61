// The example: the game's part of a first session with the flamethrower, on the stand-in in stubs/.
// It starts the game (which loads the mod from the classpath), builds a small world, plays the session
// through the game loop and the player's input, and prints what came of it, read from the game.

import java.util.HashSet;
import java.util.Set;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays a scripted session against the running game and prints readings taken from it; it has only
 * static members, and the private constructor keeps it from being instantiated.
 */
public final class FirstSession {
    private FirstSession() {}

    /**
     * Runs three phases in order. First the setup, then 40 ticks of holding use, then one reload
     * key press followed by 80 more ticks. After each phase it prints the zombie's health, fire
     * counts, the tank line, the action bar and the bottle counts.
     */
    public static void main(String[] args) {
        Minecraft mc = Minecraft.getInstance();
        ServerPlayer player = mc.openWorld();
        ServerLevel level = mc.getSingleplayerServer().overworld();
        // Lays stone at y = -1 over x -5..5 and z -5..8, an 11 by 14 floor under the player, the
        // zombie and the point 3 blocks ahead where the aim lands. Flag 3 notifies neighbours and
        // also sends the change to clients.
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 8; z++) {
                level.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        // Facing south, looking down at the floor 3 blocks ahead; a zombie stands 2 blocks ahead.
        player.moveTo(0.5, 0.0, 0.5, 0.0F, (float) Math.toDegrees(Math.atan2(1.62, 3.0)));
        Zombie zombie = new Zombie(level);
        zombie.moveTo(0.5, 0.0, 2.5, 180.0F, 0.0F);
        level.addFreshEntity(zombie);
        Item flamethrower = item("flamethrower");
        Item fuel = item("flamethrower_fuel");
        player.getInventory().add(new ItemStack(flamethrower));
        player.getInventory().add(new ItemStack(fuel, 3));
        // Ticks once before use so the game loop has processed the setup before firing starts.
        mc.tick();

        System.out.println("Holding use for 40 ticks...");
        mc.gameMode.useItem(mc.player, InteractionHand.MAIN_HAND);
        // Collects every position seen burning during the hold. Being a set, it counts a block
        // once however many ticks it burns, and it keeps fires that later went out, unlike the
        // later fires(level) calls, which count only what burns at that moment.
        Set<BlockPos> firesPlaced = new HashSet<>();
        for (int tick = 0; tick < 40; tick++) {
            mc.tick();
            firesPlaced.addAll(fires(level));
        }
        mc.gameMode.releaseUsingItem(mc.player);
        mc.tick();
        System.out.printf("Zombie health: %.2f / 20, burning: %s%n", zombie.getHealth(), zombie.isOnFire());
        System.out.println("Fire blocks placed: " + firesPlaced.size() + ", burning now: " + fires(level).size());
        System.out.println("Tank: " + tank(mc));

        System.out.println("Pressing the reload key...");
        // Registers one press of R. The 80 ticks after it give the reload time to run and the
        // placed fire time to go out before the readings are repeated.
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(InputConstants.KEY_R));
        for (int tick = 0; tick < 80; tick++) {
            mc.tick();
        }
        System.out.println("80 ticks later, fire blocks left: " + fires(level).size());
        System.out.println("Tank: " + tank(mc));
        System.out.println("Action bar: " + mc.gui.overlayMessages.stream().map(Component::getString).toList());
        System.out.println("Fuel bottles: " + player.getInventory().countItem(fuel)
                + ", glass bottles: " + player.getInventory().countItem(Items.GLASS_BOTTLE));
    }

    private static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("flamethrowermod", name));
    }

    /**
     * Returns the second tooltip line of the main-hand stack, which is the fuel line; get(1)
     * throws if the tooltip has fewer than two lines.
     */
    private static String tank(Minecraft mc) {
        ItemStack held = mc.player.getMainHandItem();
        return held.getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL).get(1).getString();
    }

    /**
     * Scans a fixed box of 17 × 4 × 19 = 1292 positions, from the floor up two blocks; fire
     * outside it is not counted.
     */
    private static Set<BlockPos> fires(ServerLevel level) {
        Set<BlockPos> found = new HashSet<>();
        for (int x = -8; x <= 8; x++) {
            for (int y = -1; y <= 2; y++) {
                for (int z = -8; z <= 10; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (level.getBlockState(pos).is(Blocks.FIRE)) {
                        found.add(pos);
                    }
                }
            }
        }
        return found;
    }
}
