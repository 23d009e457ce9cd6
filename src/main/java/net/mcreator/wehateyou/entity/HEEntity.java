/*
 * Hostile mob whose tick keeps an animation state in step with a condition procedure, with base
 * stats from createAttributes.
 */
package net.mcreator.wehateyou.entity;

import net.mcreator.wehateyou.procedures.HEConditionDeLectureProcedure;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class HEEntity extends Monster {
	public final AnimationState animationState1 = new AnimationState();

	public HEEntity(EntityType<HEEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void tick() {
		super.tick();
		// Runs after the normal tick; animateWhen starts the state at the current tickCount when
		// the procedure returns true and it is stopped, and stops it when false.
		this.animationState1.animateWhen(HEConditionDeLectureProcedure.execute(this), this.tickCount);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Common mob attributes plus speed 0.3, 20 health, 3 attack damage and a 16-block follow
		// range.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
