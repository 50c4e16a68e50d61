// Stand-in for Minecraft's Level (stubs/): a block map (air by default), entities, game time and random.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public final boolean isClientSide;
    /** Seeded, so that a world plays the same way each run. */
    public final RandomSource random = RandomSource.create(0L);
    protected final Map<BlockPos, BlockState> blocks;
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    private final MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE, DamageType::load);

    protected Level(boolean isClientSide, Map<BlockPos, BlockState> blocks) {
        this.isClientSide = isClientSide;
        this.blocks = blocks;
    }

    public long getGameTime() { return gameTime; }
    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public boolean mayInteract(Player player, BlockPos pos) { return true; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public abstract List<? extends Player> players();

    /**
     * Unset positions read as air with no build height limit, unlike Minecraft's chunked world.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Ignores the flags and always returns true; Minecraft acts on the flags and returns false
     * when nothing changes.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Always leaves air and ignores isMoving; Minecraft leaves the position's fluid, so a
     * waterlogged block becomes water.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(area))
                .map(type::cast).filter(filter).toList();
    }

    /** Walks the ray block by block and stops at the first solid or fluid block. */
    public BlockHitResult clip(ClipContext context) {
        // The block and fluid modes and the entity are ignored, and solid blocks count as full
        // cubes; Minecraft traces each block's shape.
        Vec3 from = context.from();
        Vec3 d = context.to().subtract(from);
        int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
        int sx = (int) Math.signum(d.x), sy = (int) Math.signum(d.y), sz = (int) Math.signum(d.z);
        double tx = crossing(from.x, d.x, x), ty = crossing(from.y, d.y, y), tz = crossing(from.z, d.z, z);
        Direction face = Direction.UP;
        double t = 0.0;
        while (t <= 1.0) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = getBlockState(pos);
            if (state.isSolid() || !state.getFluidState().isEmpty()) {
                return new BlockHitResult(from.add(d.scale(t)), face, pos, false);
            }
            if (tx <= ty && tx <= tz) {
                t = tx;
                tx += Math.abs(1.0 / d.x);
                x += sx;
                face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty;
                ty += Math.abs(1.0 / d.y);
                y += sy;
                face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz;
                tz += Math.abs(1.0 / d.z);
                z += sz;
                face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        return BlockHitResult.miss(context.to(), face, BlockPos.containing(context.to()));
    }

    private static double crossing(double start, double delta, int cell) {
        if (delta == 0) {
            return Double.POSITIVE_INFINITY;
        }
        return ((delta > 0 ? cell + 1 : cell) - start) / delta;
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source,
                               float volume, float pitch, boolean distanceDelay) {
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    /**
     * Only damage types resolve and any other key throws, unlike Minecraft, which provides every
     * registry.
     */
    public RegistryAccess registryAccess() {
        return new RegistryAccess() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
                if (!key.equals(Registries.DAMAGE_TYPE)) {
                    throw new IllegalStateException("Missing registry: " + key.location());
                }
                return (Registry<E>) damageTypes;
            }
        };
    }
}
