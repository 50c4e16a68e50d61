// Stand-in for Minecraft's ItemRenderer (stubs/): records each model drawn; builtin/entity items draw their own.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.joml.Matrix4f;

public class ItemRenderer {
    public record Drawn(ModelResourceLocation model, int light, Matrix4f pose) {}

    /** The models drawn this frame, in order. */
    public final List<Drawn> drawn = new ArrayList<>();

    public static VertexConsumer getFoilBufferDirect(MultiBufferSource source, RenderType type, boolean solid, boolean foil) {
        // The solid and foil flags are ignored, unlike Minecraft, which adds a glint layer when
        // foil is set.
        return source.getBuffer(type);
    }

    public void renderStatic(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource source,
                             int light, int overlay) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        ResourceLocation model = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath());
        JsonObject json = ResourceManager.json("assets/" + id.getNamespace() + "/models/" + model.getPath() + ".json");
        String parent = json != null && json.has("parent") ? json.get("parent").getAsString().replace("minecraft:", "") : "";
        if (parent.equals("builtin/entity")) {
            IClientItemExtensions.of(stack).getCustomRenderer().renderByItem(stack, context, pose, source, light, overlay);
            return;
        }
        BakedModel baked = ModelManager.exists(model) ? () -> new ModelResourceLocation(model, "inventory")
                : () -> ModelManager.MISSING;
        renderModelLists(baked, stack, light, overlay, pose, source.getBuffer(Sheets.cutoutBlockSheet()));
    }

    public void renderModelLists(BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, VertexConsumer buffer) {
        // Only records the model, the light and a copy of the pose, and writes no vertices, unlike
        // Minecraft, which emits the model's quads into the buffer.
        drawn.add(new Drawn(model.location(), light, new Matrix4f(pose.last().pose())));
    }
}
