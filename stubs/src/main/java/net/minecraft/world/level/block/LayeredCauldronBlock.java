// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LayeredCauldronBlock extends Block {
    public static final BlockState.Property<Integer> f_153514_ = new BlockState.Property<>("level");

    public static void m_153559_(BlockState state, Level level, BlockPos pos) {
        int left = state.m_61143_(f_153514_) - 1;
        level.blocks.put(pos, left == 0 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(f_153514_, left));
    }
}
