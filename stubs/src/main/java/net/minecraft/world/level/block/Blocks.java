// Minecraft stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(), CAULDRON = new Block();
    public static final Block f_152476_ = new LayeredCauldronBlock();
}
