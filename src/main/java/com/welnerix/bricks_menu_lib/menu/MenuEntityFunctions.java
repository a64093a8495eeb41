/*
 * Helpers for placing menu entities in a server world and for turning them toward a player. Both
 * summon variants check the block position that contains pos, set the exact coordinates, add the
 * entity to the world, and throw the vanilla summon command errors when a step fails. execute
 * wraps the type-based variant and reports success to a command source. getBillboardRotation turns
 * a billboard mode and the player's position or view angles into Euler angles in radians.
 */
package com.welnerix.bricks_menu_lib.menu;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_8113;

import org.joml.Vector3f;

public class MenuEntityFunctions {
    private static final SimpleCommandExceptionType FAILED_EXCEPTION = new SimpleCommandExceptionType(class_2561.method_43471("commands.summon.failed"));
    private static final SimpleCommandExceptionType FAILED_UUID_EXCEPTION = new SimpleCommandExceptionType(class_2561.method_43471("commands.summon.failed.uuid"));
    private static final SimpleCommandExceptionType INVALID_POSITION_EXCEPTION = new SimpleCommandExceptionType(class_2561.method_43471("commands.summon.invalidPosition"));

    /**
     * Builds the entity from an NBT compound that holds only its type id, the registry key's
     * identifier as text. The creation callback moves it to pos and passes its own two angle
     * values back unchanged. A null result means the type could not be created. A false result
     * from method_30736 on the world becomes the uuid failure message.
     */
    public static class_1297 summon(class_3218 serverWorld, class_1299<?> entityType, class_243 pos) throws CommandSyntaxException {
        class_2338 blockPos = class_2338.method_49638(pos);
        if (!class_1937.method_25953(blockPos)) {
            throw INVALID_POSITION_EXCEPTION.create();
        } else {
            class_2487 nbtCompound = new class_2487();
            nbtCompound.method_10582("id", entityType.method_40124().method_40237().method_29177().toString());
            class_1297 entity = class_1299.method_71371(nbtCompound, serverWorld, class_3730.field_16462, (spawned) -> {
                spawned.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, spawned.method_36454(), spawned.method_36455());
                return spawned;
            });
            if (entity == null) {
                throw FAILED_EXCEPTION.create();
            } else if (!serverWorld.method_30736(entity)) {
                throw FAILED_UUID_EXCEPTION.create();
            } else {
                return entity;
            }
        }
    }

    /**
     * Runs the same checks on an entity the caller has already built. It returns that same
     * instance with its static type S, and it has no null case.
     */
    public static <S extends class_1297> S summon(class_3218 serverWorld, S entity, class_243 pos) throws CommandSyntaxException {
        class_2338 blockPos = class_2338.method_49638(pos);
        if (!class_1937.method_25953(blockPos)) {
            throw INVALID_POSITION_EXCEPTION.create();
        } else {
            entity.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, entity.method_36454(), entity.method_36455());
            if (!serverWorld.method_30736(entity)) {
                throw FAILED_UUID_EXCEPTION.create();
            } else {
                return entity;
            }
        }
    }

    /**
     * The feedback text is built lazily and names the summoned entity through method_5476.
     */
    public static class_1297 execute(class_2168 source, class_1299<?> entityType, class_243 pos) throws CommandSyntaxException {
        class_1297 entity = summon(source.method_9225(), entityType, pos);
        source.method_9226(() -> class_2561.method_43469("commands.summon.success", entity.method_5476()), false);
        return entity;
    }

    /**
     * field_42406 gives a zero vector. field_42407 turns only around Y by atan2(dx, dz); a player
     * 3 blocks away in +x and 0 in z gives π/2, about 1.571. field_42408 uses only the negated
     * pitch. field_42409 also sets Y from the negated backwards yaw. 0.017453292 is π/180, which
     * converts degrees to radians.
     */
    public static Vector3f getBillboardRotation(class_8113.class_8114 billboardMode, class_1657 player, class_1297 entity) {
        Vector3f rotation = new Vector3f();

        return switch (billboardMode) {
            case field_42406 -> rotation;

            case field_42407 -> {
                double dx = player.method_23317() - entity.method_23317();
                double dz = player.method_23321() - entity.method_23321();
                double angle = Math.atan2(dx, dz);
                yield rotation.set(0, (float) angle, 0.0f);
            }


            case field_42408 -> rotation.set(0.017453292F * getNegatedPitch(player), 0.0f, 0.0f);

            case field_42409 -> {
                yield rotation.set(0.017453292F * getNegatedPitch(player), -0.017453292F * getBackwardsYaw(player), 0.0f);
            }
        };
    }

    /**
     * Example: a yaw of 90 gives -90, which field_42409 turns into +1.571 radians.
     */
    public static float getBackwardsYaw(class_1657 player) {
        return player.method_36454() - 180;
    }

    /**
     * Example: a pitch of 30 becomes -30, which is -0.5236 radians after scaling.
     */
    public static float getNegatedPitch(class_1657 player) {
        return -player.method_36455();
    }
}
