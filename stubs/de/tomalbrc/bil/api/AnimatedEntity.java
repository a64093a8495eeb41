// Stand-in for the Blockbench Import Library's AnimatedEntity: an entity drawn by a model holder.
package de.tomalbrc.bil.api;

public interface AnimatedEntity {
    AnimatedEntityHolder getHolder();
}
