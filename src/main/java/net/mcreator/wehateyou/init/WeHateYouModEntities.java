/*
 * Declares the mod's eleven hostile entity types in the we_hate_you namespace and gives each one
 * its attribute map. Each static field wraps an EntityType builder in a deferred registration, so
 * the type is only built when the registry runs, and no holder's get() can be used before that.
 * Afterwards the attribute event on the mod bus reads each holder and pairs it with the
 * createAttributes result of the matching class. Adding an entity therefore takes a field here, a
 * line in registerAttributes and, for the tests, an entry in LoadingTest's id list.
 */
package net.mcreator.wehateyou.init;

import net.mcreator.wehateyou.entity.Error00x0Entity;
import net.mcreator.wehateyou.entity.HEEntity;
import net.mcreator.wehateyou.entity.HerobrineEntity;
import net.mcreator.wehateyou.entity.RedactedEntity;
import net.mcreator.wehateyou.entity.TheUnknownEntity;
import net.mcreator.wehateyou.entity.TheendisnearhostileEntity;
import net.mcreator.wehateyou.entity.ThefirstEntity;
import net.mcreator.wehateyou.entity.ThefirstcaveEntity;
import net.mcreator.wehateyou.entity.User404Entity;
import net.mcreator.wehateyou.entity.VoidwatcherEntity;
import net.mcreator.wehateyou.entity.WatchEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Subscribes on the mod bus so that registerAttributes receives the attribute creation event.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class WeHateYouModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "we_hate_you");
	/**
	 * Every type here uses the MONSTER category and a hitbox 0.6 blocks wide and 1.8 tall, the
	 * same size as a player.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<WatchEntity>> WATCH = register("watch", EntityType.Builder.<WatchEntity>of(WatchEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	/**
	 * The id is hollow even though the class is VoidwatcherEntity, and tests look this type up by
	 * the id hollow.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<VoidwatcherEntity>> HOLLOW = register("hollow", EntityType.Builder.<VoidwatcherEntity>of(VoidwatcherEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TheUnknownEntity>> THE_UNKNOWN = register("the_unknown", EntityType.Builder.<TheUnknownEntity>of(TheUnknownEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<HEEntity>> HE = register("he", EntityType.Builder.<HEEntity>of(HEEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<HerobrineEntity>> HEROBRINE = register("herobrine", EntityType.Builder.<HerobrineEntity>of(HerobrineEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TheendisnearhostileEntity>> THEENDISNEARHOSTILE = register("theendisnearhostile", EntityType.Builder.<TheendisnearhostileEntity>of(TheendisnearhostileEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<RedactedEntity>> REDACTED = register("redacted", EntityType.Builder.<RedactedEntity>of(RedactedEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<User404Entity>> USER_404 = register("user_404", EntityType.Builder.<User404Entity>of(User404Entity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Error00x0Entity>> ERROR_00X_0 = register("error_00x_0", EntityType.Builder.<Error00x0Entity>of(Error00x0Entity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<ThefirstEntity>> THEFIRST = register("thefirst", EntityType.Builder.<ThefirstEntity>of(ThefirstEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<ThefirstcaveEntity>> THEFIRSTCAVE = register("thefirstcave", EntityType.Builder.<ThefirstcaveEntity>of(ThefirstcaveEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));

	/**
	 * registryname serves twice: as the registry path under we_hate_you and as the argument to
	 * build. The lambda delays build until the registry asks for the value. For example, "watch"
	 * becomes we_hate_you:watch.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	/**
	 * Runs after the entity types exist, so each get() here resolves. The pairing of holder and
	 * attribute builder is written out by hand; HOLLOW, for example, takes VoidwatcherEntity's
	 * attributes. LoadingTest creates every one of the eleven types and expects attack damage 3.0
	 * from each, so a missing line here fails that test.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(WATCH.get(), WatchEntity.createAttributes().build());
		event.put(HOLLOW.get(), VoidwatcherEntity.createAttributes().build());
		event.put(THE_UNKNOWN.get(), TheUnknownEntity.createAttributes().build());
		event.put(HE.get(), HEEntity.createAttributes().build());
		event.put(HEROBRINE.get(), HerobrineEntity.createAttributes().build());
		event.put(THEENDISNEARHOSTILE.get(), TheendisnearhostileEntity.createAttributes().build());
		event.put(REDACTED.get(), RedactedEntity.createAttributes().build());
		event.put(USER_404.get(), User404Entity.createAttributes().build());
		event.put(ERROR_00X_0.get(), Error00x0Entity.createAttributes().build());
		event.put(THEFIRST.get(), ThefirstEntity.createAttributes().build());
		event.put(THEFIRSTCAVE.get(), ThefirstcaveEntity.createAttributes().build());
	}
}
