// Stand-in for Polymer's ElementHolder: keeps the display elements shown together, and ticks with
// what it is attached to.
package eu.pb4.polymer.virtualentity.api;

import eu.pb4.polymer.virtualentity.api.elements.DisplayElement;
import java.util.ArrayList;
import java.util.List;

public class ElementHolder {
    private final List<DisplayElement> elements = new ArrayList<>();
    /** Host hook: how many ticks the holder has had. */
    public int age;

    /** False when the element is already there. */
    public boolean addElement(DisplayElement element) {
        return !elements.contains(element) && elements.add(element);
    }

    public void removeElement(DisplayElement element) {
        elements.remove(element);
    }

    public List<DisplayElement> getElements() {
        return elements;
    }

    public void tick() {
        age++;
    }
}
