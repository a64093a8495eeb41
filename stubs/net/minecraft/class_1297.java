// Stand-in for Minecraft's Entity (class_1297): something in a world with a UUID, a position and
// angles, that the world ticks and the host saves and loads.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_238 boundingBox;
    public boolean field_5960;
    /** Host hook: what attachments hang on this entity's tick, run after it each tick. */
    public final List<Runnable> tickListeners = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693(new class_2945.class_9222());
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    protected void method_5749(class_11368 view) {
    }

    protected void method_5652(class_11372 view) {
    }

    /** Host hook: writes this entity's own data, as the game does when it saves it. */
    public void save(class_11372 view) {
        method_5652(view);
    }

    /** Host hook: reads this entity's own data back, as the game does when it loads it. */
    public void load(class_11368 view) {
        method_5749(view);
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public boolean method_49108() {
        return true;
    }

    public boolean method_5863() {
        return false;
    }

    public class_3619 method_5657() {
        return class_3619.NORMAL;
    }

    public boolean method_5696() {
        return false;
    }

    public boolean method_5698(class_1297 attacker) {
        return false;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5773() {
    }

    public class_1937 method_73183() {
        return world;
    }

    public void method_5857(class_238 box) {
        this.boundingBox = box;
    }

    public class_238 method_33332() {
        float halfWidth = type.width / 2;
        return new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.height, z + halfWidth);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_5739(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public UUID method_5667() {
        return uuid;
    }

    /** The type's name, as a translation key. */
    public class_2561 method_5476() {
        return class_2561.method_43471("entity." + type.method_40124().method_40237().method_29177().toString().replace(':', '.'));
    }
}
