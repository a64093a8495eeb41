// Stand-in for Mojang brigadier's Message: text a command shows.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
