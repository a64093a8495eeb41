// Stand-in for Polymer's DisplayElement: a display entity that only exists on clients, with its
// transforms.
package eu.pb4.polymer.virtualentity.api.elements;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class DisplayElement {
    private Vector3f scale = new Vector3f(1);
    private Vector3f translation = new Vector3f();
    private Quaternionf leftRotation = new Quaternionf();
    private Quaternionf rightRotation = new Quaternionf();
    private int interpolationDuration;

    /**
     * Only stores the value here; Polymer's setters also queue the change for the players watching
     * the element.
     */
    public void setScale(Vector3f scale) {
        this.scale = scale;
    }

    public Vector3f getTranslation() {
        return translation;
    }

    public void setTranslation(Vector3f translation) {
        this.translation = translation;
    }

    public void setLeftRotation(Quaternionf leftRotation) {
        this.leftRotation = leftRotation;
    }

    public void setRightRotation(Quaternionf rightRotation) {
        this.rightRotation = rightRotation;
    }

    public void setInterpolationDuration(int interpolationDuration) {
        this.interpolationDuration = interpolationDuration;
    }
}
