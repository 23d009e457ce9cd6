// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.block.entity;

import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
	private SignText frontText = new SignText();
	private SignText backText = new SignText();

	public SignBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}

	public SignText getFrontText() {
		return frontText;
	}

	public boolean updateText(UnaryOperator<SignText> updater, boolean front) {
		if (front)
			frontText = updater.apply(frontText);
		else
			backText = updater.apply(backText);
		setChanged();
		return true;
	}
}
