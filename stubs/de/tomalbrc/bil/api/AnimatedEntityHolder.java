// Stand-in for the Blockbench Import Library's AnimatedEntityHolder: what draws an animated entity.
package de.tomalbrc.bil.api;

public interface AnimatedEntityHolder {
}
