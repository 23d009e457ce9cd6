/*
 * One-second looping Walk animation with no keyframes, so it moves no part.
 */
package net.mcreator.wehateyou.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

public class heanimmAnimation {
	public static final AnimationDefinition Walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();
}
