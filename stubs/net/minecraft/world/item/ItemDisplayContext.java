// Stand-in for Minecraft's ItemDisplayContext (stubs/).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    /**
     * Hand contexts only; Minecraft also has GUI, GROUND, FIXED and others.
     */
    THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND;

    public boolean firstPerson() { return this == FIRST_PERSON_LEFT_HAND || this == FIRST_PERSON_RIGHT_HAND; }
}
