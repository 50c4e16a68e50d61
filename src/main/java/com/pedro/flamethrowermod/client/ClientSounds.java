/*
 * Plays the mod's empty-click sound locally for a player, at that player's position in their own
 * world.
 */
package com.pedro.flamethrowermod.client;

import com.pedro.flamethrowermod.registry.ModSounds;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;

public final class ClientSounds {
	private ClientSounds() {}

	public static void playEmptyClick(PlayerEntity player) {
		// Uses the players sound category at volume 0.7 and normal pitch.
		player.field_70170_p.func_184134_a(player.func_226277_ct_(), player.func_226280_cw_(), player.func_226281_cx_(),
				ModSounds.EMPTY.get(), SoundCategory.PLAYERS, 0.7F, 1.0F, false);
	}
}
