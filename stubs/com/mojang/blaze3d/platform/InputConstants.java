// Stand-in for Mojang's InputConstants (stubs/).
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_R = 82;

    private InputConstants() {}

    public record Key(Type type, int value) {}

    public enum Type {
        KEYSYM;

        /**
         * Makes a new Key on each call, where the game reuses cached keys.
         */
        public Key getOrCreate(int keyCode) { return new Key(this, keyCode); }
    }
}
