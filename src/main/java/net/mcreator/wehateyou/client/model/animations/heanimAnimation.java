/*
 * One-second looping Idle animation with no keyframes, so it moves no part.
 */
package net.mcreator.wehateyou.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class heanimAnimation {
	public static final AnimationDefinition Idle = AnimationDefinition.Builder.withLength(1.0F).looping().build();
}
