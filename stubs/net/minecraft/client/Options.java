// Stand-in for Minecraft's Options (stubs/).
package net.minecraft.client;

public class Options {
    public boolean hideGui;
    /**
     * Empty here, while the game lists every key mapping.
     */
    public KeyMapping[] keyMappings = new KeyMapping[0];
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() { return cameraType; }
    public void setCameraType(CameraType type) { cameraType = type; }
}
