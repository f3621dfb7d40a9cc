// Plain stand-in for GeckoLib's GeoBone: a bone's rotation (radians) for the frame.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private float rotX;
    private float rotY;
    private float rotZ;

    public float getRotX() {
        return rotX;
    }

    public float getRotY() {
        return rotY;
    }

    public float getRotZ() {
        return rotZ;
    }

    /**
     * GeckoLib also flags the rotation as changed.
     */
    public void setRotX(float rotX) {
        this.rotX = rotX;
    }

    public void setRotY(float rotY) {
        this.rotY = rotY;
    }

    public void setRotZ(float rotZ) {
        this.rotZ = rotZ;
    }
}
