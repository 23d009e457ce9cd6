/*
 * Runs a chance-driven scare sequence that starts when a server player opens a container. A roll
 * in [0, 100) below 0.14 starts a night event, and the next 1.5 points start a brief static flash
 * that closes the container at once or 18 ticks later. Night-event progress lives in static fields
 * shared by all players: massFlashTimer and then stalkDelayTimer count down on nightTarget's ticks
 * before an error_00x_0 entity spawns 25 to 50 blocks roughly behind that player. From then on,
 * each server player tick turns the entity toward that player. It stands still until looked at,
 * then reappears two blocks behind and chases, and being looked at during the chase triggers
 * applyPenalty, which removes it.
 */
package net.mcreator.wehateyou;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class Error00x0InterfaceLogic {

    public static int flashTimer = 0;
    public static int massFlashTimer = 0;
    /**
     * 0 shows no static; jumpscares pick 1 to 4, the mass flash picks 1 to 5, and the penalty uses
     * 5.
     */
    public static int activeScreen = 0;

    private static int stalkDelayTimer = 0;
    /**
     * Set from a night roll until the spawn, which blocks a second night roll in the meantime.
     */
    private static boolean isWaitingToSpawn = false;

    private static Entity active00x0 = null;
    private static boolean isChasing = false;
    // The player whose roll started the night event; its countdown runs on that player's ticks.
    private static UUID nightTarget = null;

    @SubscribeEvent
    public static void onOpenContainer(PlayerContainerEvent.Open event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        double roll = player.level().random.nextDouble() * 100.0;

        // 0.14% Sentencia de la Noche
        if (roll < 0.14 && !isWaitingToSpawn && (active00x0 == null || !active00x0.isAlive())) {
            // roll < 0.14 on a uniform [0, 100) value is a 0.14% chance; the return below keeps
            // the next band from firing as well.
            player.closeContainer();
            massFlashTimer = 60; // 3 segundos de parpadeo
            isWaitingToSpawn = true;
            isChasing = false;
            nightTarget = player.getUUID();

            ServerLevel level = player.serverLevel();
            long currentTime = level.getDayTime();
            // Example: a day time of 50000 is day 2 at 2000, so it becomes 2 * 24000 + 18000 =
            // 66000; from 18000 on, the time is left as it is, so it never moves backwards.
            long currentDay = currentTime / 24000L;
            long timeOfDay = currentTime % 24000L;

            // Saltar a medianoche si aún no es
            if (timeOfDay < 18000L) {
                level.setDayTime((currentDay * 24000L) + 18000L);
            }

            // Ceguera de 3 segundos, nivel 0, sin partículas
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false));
            return;
        }

        // 1.5% Jumpscare de Error
        if (roll >= 0.14 && roll < 1.64) {
            if (player.level().random.nextBoolean()) { // Cierre 50%
                player.closeContainer();
                flashTimer = 10;
                activeScreen = player.level().random.nextInt(4) + 1;
            } else { // Cierre diferido 50%
                // Kept in the player's persistent data, so each player has their own delay, unlike
                // the static timers.
                player.getPersistentData().putInt("closeDelay", 18);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // --- CONTROL DEL ESTÁTICO FANTASMA (EN AMBOS LADOS) ---
        if (massFlashTimer > 0) {
            // This block comes before the client-side return, so it runs on both sides, re-rolling
            // the screen on every third tick of the ticking player.
            if (player.tickCount % 3 == 0) activeScreen = player.level().random.nextInt(5) + 1;
        } else {
            if (flashTimer <= 0) activeScreen = 0; // Apagar fantasma
        }

        if (player.level().isClientSide()) return;
        ServerPlayer serverPlayer = (ServerPlayer) player;
        // A night event whose player has left passes to the next player who ticks.
        if (nightTarget != null && serverPlayer.server.getPlayerList().getPlayer(nightTarget) == null) nightTarget = serverPlayer.getUUID();

        // This counter is shared but decremented once per server player per tick, so with
        // several players online it runs down faster.
        if (flashTimer > 0) flashTimer--;

        // The deferred half of the 1.5% roll closes the container once its delay runs out.
        int closeDelay = serverPlayer.getPersistentData().getInt("closeDelay");
        // getInt gives 0 for a missing key, so nothing happens without a pending close; counting
        // from 18, the tick that reads 1 writes 0 and closes the container, which is the 18th tick
        // after the roll.
        if (closeDelay > 0) {
            serverPlayer.getPersistentData().putInt("closeDelay", closeDelay - 1);
            if (closeDelay == 1) {
                serverPlayer.closeContainer();
                flashTimer = 10;
                activeScreen = serverPlayer.level().random.nextInt(4) + 1;
            }
        }

        // --- 2. LA RAÑA DE LA NOCHE ---
        if (massFlashTimer > 0 && serverPlayer.getUUID().equals(nightTarget)) {
            massFlashTimer--;
            if (massFlashTimer <= 0) stalkDelayTimer = 200; // 10 Segundos
        }

        if (stalkDelayTimer > 0 && serverPlayer.getUUID().equals(nightTarget)) {
            stalkDelayTimer--;
            if (stalkDelayTimer <= 0) {
                spawn00x0InDistance(serverPlayer);
                isWaitingToSpawn = false;
            }
        }

        // --- 3. LÓGICA DEL ERROR 00x_0 ---
        if (active00x0 != null && active00x0.isAlive()) {

            // Le obligamos a mirarte siempre
            forceLookAtPlayer(active00x0, serverPlayer);

            // This runs for every server player, so with several players online, each one's tick
            // re-aims the entity and, during a chase, re-routes it toward that player.
            if (isChasing) {
                if (active00x0 instanceof Mob mob) {
                    mob.getNavigation().moveTo(serverPlayer, 1.4);
                }
                if (isLookingAt(serverPlayer, active00x0)) {
                    applyPenalty(serverPlayer);
                }
            } else {
                // Horizontal velocity is zeroed each tick to hold the entity in place, while
                // vertical velocity is kept so it still falls.
                active00x0.setDeltaMovement(0, active00x0.getDeltaMovement().y, 0);

                if (isLookingAt(serverPlayer, active00x0)) {
                    teleportBehindAndChase(serverPlayer);
                }
            }
        }
    }
    /**
     * (-sin, cos) of the yaw is the facing vector, so an offset of 135 to 224 degrees aims roughly
     * behind the player. Example: yaw 0 faces +Z; an offset of 180 gives (0, -1), and a distance
     * of 30 puts the spawn 30 blocks toward -Z, truncated to whole blocks.
     */
    private static void spawn00x0InDistance(ServerPlayer player) {
        float yaw = player.getYRot();
        float blindSpotOffset = 135 + player.level().random.nextInt(90);
        double rad = Math.toRadians(yaw + blindSpotOffset);
        double behindX = -Math.sin(rad);
        double behindZ = Math.cos(rad);
        int dist = 25 + player.level().random.nextInt(26);

        BlockPos spawnPos = player.blockPosition().offset((int)(behindX * dist), 0, (int)(behindZ * dist));
        while ((player.level().getBlockState(spawnPos).isAir() || player.level().getBlockState(spawnPos).canBeReplaced()) && spawnPos.getY() > -64) spawnPos = spawnPos.below();
        // The loop descends through air and replaceable blocks to the first other block or to y
        // -64, so one step up stands on that block.
        spawnPos = spawnPos.above();

        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("we_hate_you:error_00x_0"));
        if (type != null) {
            // The tick handler controls whatever entity is stored here; a failed spawn leaves it
            // null.
            active00x0 = type.spawn(player.serverLevel(), spawnPos, MobSpawnType.EVENT);
            if (active00x0 != null) {
                // Sonido cerca del jugador
                player.serverLevel().playSound(null, player.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("minecraft:ambient.cave")), SoundSource.HOSTILE, 3.0f, 1.0f);

                // Un cartel de ADVERTENCIA detrás de ti
                double signX = Math.sin(Math.toRadians(yaw));
                // (sin, -cos) reverses the facing vector, which places the sign two blocks
                // straight behind the player, dropped to the ground in the same way as the entity.
                double signZ = -Math.cos(Math.toRadians(yaw));
                BlockPos signPos = player.blockPosition().offset((int)(signX * 2), 0, (int)(signZ * 2));
                while ((player.level().getBlockState(signPos).isAir() || player.level().getBlockState(signPos).canBeReplaced()) && signPos.getY() > -64) signPos = signPos.below();
                signPos = signPos.above();

                // The sign goes only on a free spot; flag 3 sends a block update and notifies
                // clients, and sendBlockUpdated below resends the block so clients show the new
                // text.
                if (player.serverLevel().getBlockState(signPos).isAir() || player.serverLevel().getBlockState(signPos).canBeReplaced()) {
                    player.serverLevel().setBlock(signPos, Blocks.OAK_SIGN.defaultBlockState(), 3);
                    if (player.serverLevel().getBlockEntity(signPos) instanceof SignBlockEntity sign) {
                        sign.updateText(text -> text.setMessage(0, Component.literal("..-. .. -. -..")).setMessage(1, Component.literal("-- . .-.-.-")), true);
                        sign.setChanged();
                        player.serverLevel().sendBlockUpdated(signPos, sign.getBlockState(), sign.getBlockState(), 3);
                    }
                }
            }
        }
    }

    // --- 🧠 MATEMÁTICAS DE INTERSECCIÓN DE RAYOS ---
    private static boolean isLookingAt(ServerPlayer player, Entity target) {
        // Compares the view direction with the direction from the player's eyes to the target's
        // eye height. Example: a target 10 blocks ahead and 3 aside gives 10 / sqrt(109) ≈ 0.958
        // and counts; 4 aside gives about 0.928 and does not.
        Vec3 viewVec = player.getViewVector(1.0F).normalize();
        Vec3 targetVec = new Vec3(target.getX() - player.getX(), target.getEyeY() - player.getEyeY(), target.getZ() - player.getZ());
        double dist = targetVec.length();

        // Caja de impacto cerca
        if (dist < 0.5) return true;

        targetVec = targetVec.normalize();
        return viewVec.dot(targetVec) > 0.95; // Tolerancia de unos 18 grados
    }

    // --- Reaparece detrás del jugador y lo persigue ---
    private static void teleportBehindAndChase(ServerPlayer player) {
        float yaw = player.getYRot();
        double behindX = Math.sin(Math.toRadians(yaw));
        double behindZ = -Math.cos(Math.toRadians(yaw));
        // The target is two blocks behind at the player's block height, with no ground search; the
        // old entity is removed and a new one spawned, so active00x0 refers to a different entity
        // afterwards.
        BlockPos tpPos = player.blockPosition().offset((int)(behindX * 2), 0, (int)(behindZ * 2));

        if (active00x0 != null) active00x0.discard();
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("we_hate_you:error_00x_0"));
        if (type != null) active00x0 = type.spawn(player.serverLevel(), tpPos, MobSpawnType.EVENT);

        isChasing = true;
    }

    private static void applyPenalty(ServerPlayer player) {
        // Quitar mano (Manos vacías)
        player.setItemInHand(player.getUsedItemHand(), ItemStack.EMPTY);

        // Quitar barra de vida (Dejarlo con medio corazón)
        player.setHealth(1.0f);

        // Quitar barra de hambre
        player.getFoodData().setFoodLevel(0);

        // Susto brutal
        player.serverLevel().playSound(null, player.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("we_hate_you:errorjumpscare")), SoundSource.HOSTILE, 1.0f, 1.0f);

        // Desbloquear y destruir
        isChasing = false;
        if (active00x0 != null) active00x0.discard();
        // Clearing the reference lets the night-roll condition in onOpenContainer pass again.
        active00x0 = null;

        // El castigo va acompañado de su propio estático fantasma
        flashTimer = 10;
        activeScreen = 5;
    }

    private static void forceLookAtPlayer(Entity mob, Player player) {

        // --- IA PARA FORZAR LA MIRADA ---
        if (mob instanceof Mob livingMob) {
            // Limits of 180 degrees let the head turn fully in a single tick.
            livingMob.getLookControl().setLookAt(player.getX(), player.getEyeY(), player.getZ(), 180.0F, 180.0F);
            livingMob.setTarget(player); // Le damos el target constante
        }

        // --- MATEMÁTICAS DE CÁMARA ECUACIÓN DE PERSPECTIVA 3D ---
        double dX = player.getX() - mob.getX();
        double dZ = player.getZ() - mob.getZ();
        double dY = player.getEyeY() - mob.getEyeY();

        double distanceXZ = Math.sqrt(dX * dX + dZ * dZ);

        // atan2 measures from +X while yaw 0 faces +Z, hence the minus 90: a player 5 blocks
        // toward +Z gives atan2 of 90 and a yaw of 0. Pitch is negated because negative pitch
        // looks up; a dY of 3 over 4 blocks gives about -36.9.
        float targetYaw = (float) (Math.atan2(dZ, dX) * (180.0D / Math.PI)) - 90.0F;
        float targetPitch = (float) -(Math.atan2(dY, distanceXZ) * (180.0D / Math.PI));

        mob.setYRot(targetYaw);
        mob.setXRot(targetPitch);

        // --- Rotación de cabeza y cuerpo ---
        if (mob instanceof LivingEntity living) {
            living.setYHeadRot(targetYaw);
            living.setYBodyRot(targetYaw);
        }
    }
}
