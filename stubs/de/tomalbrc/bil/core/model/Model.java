// Stand-in for the Blockbench Import Library's Model: a loaded Blockbench model, by its name.
package de.tomalbrc.bil.core.model;

public record Model(String name) {
}
