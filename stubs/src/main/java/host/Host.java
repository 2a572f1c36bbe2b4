// Stand-in for Forge's loader and the game: boots the mods and plays the game's side of each job.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public final class Host {
    public static final Bus MOD_BUS = new Bus(), FORGE_BUS = new Bus();
    public static final Registry<SoundEvent> SOUNDS = new Registry<>();
    public static final Registry<ParticleType<?>> PARTICLES = new Registry<>();

    public static void boot(Path gameDir) throws Exception {
        item("iron_sword", new SwordItem(new Item.Properties().m_41503_(250)));
        item("iron_axe", new AxeItem(new Item.Properties().m_41503_(250)));
        item("trident", new TridentItem(new Item.Properties().m_41503_(250)));
        item("stick", new Item(new Item.Properties()));
        entity("player", Player::new);
        entity("zombie", (type, level) -> new LivingEntity(type, level, MobType.f_21641_));
        entity("spider", (type, level) -> new LivingEntity(type, level, MobType.f_21642_));
        entity("bee", (type, level) -> new Animal(type, level, MobType.f_21642_));
        entity("cow", (type, level) -> new Animal(type, level, MobType.UNDEFINED));
        entity("bat", AmbientCreature::new);
        entity("squid", WaterAnimal::new);
        entity("creeper", (type, level) -> new LivingEntity(type, level, MobType.UNDEFINED));

        Set<String> mods = new LinkedHashSet<>();
        for (URL url : Collections.list(Host.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            for (Config mod : new TomlParser().parse(url).<List<Config>>get("mods"))
                mods.add(mod.get("modId"));
            for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList())
                start(Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.')), mods);
        }
        MOD_BUS.post(new RegistryEvent.Register<>(Item.class, Registry.f_122827_));
        MOD_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, SOUNDS));
        MOD_BUS.post(new RegistryEvent.Register<>(ParticleType.class, PARTICLES));
        for (ModConfig config : ModLoadingContext.get().configs)
            load(gameDir.resolve("config/" + config.fileName()), config);
        for (String mod : mods) {
            JsonObject lang = read("assets/" + mod + "/lang/en_us.json");
            if (lang != null)
                lang.entrySet().forEach(e -> TranslatableComponent.LANG.put(e.getKey(), e.getValue().getAsString()));
        }
        MOD_BUS.post(new ParticleFactoryRegisterEvent());
    }

    private static void item(String name, Item item) {
        Registry.f_122827_.register(new ResourceLocation("minecraft", name), item);
        TranslatableComponent.LANG.put("item.minecraft." + name, name.substring(0, 1).toUpperCase() + name.substring(1).replace('_', ' '));
    }

    private static <T extends Entity> void entity(String name, BiFunction<EntityType<T>, Level, T> factory) {
        Registry.f_122826_.register(new ResourceLocation("minecraft", name), new EntityType<>(factory));
    }

    // constructs a @Mod class and puts each subscriber on its bus; this host is client and server at once
    private static void start(Class<?> type, Set<String> mods) throws ReflectiveOperationException {
        Mod mod = type.getAnnotation(Mod.class);
        if (mod != null && mods.contains(mod.value())) { ModLoadingContext.get().modId = mod.value(); type.getConstructor().newInstance(); }
        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber != null && mods.contains(subscriber.modid()))
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(type);
    }

    // a valid value from the file wins; the others take their defaults, which are written back
    private static void load(Path file, ModConfig config) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig toml = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            toml.load();
            for (var value : config.spec().values()) {
                boolean valid = value.valid().test(toml.get(value.name()));
                value.loaded().set(valid ? toml.get(value.name()) : null);
                if (!valid)
                    toml.set(value.name(), value.fallback());
            }
            toml.save();
        }
    }

    public static JsonObject read(String resource) {
        try (InputStream in = Host.class.getClassLoader().getResourceAsStream(resource)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> T spawn(String id, Level level) { return (T) Registry.f_122826_.get(ResourceLocation.m_135820_(id)).create(level); }
    public static ItemStack stack(String id) { return new ItemStack(Registry.f_122827_.get(ResourceLocation.m_135820_(id)), 1); }

    // right-click in the air: each hand that holds something, until one consumes the action
    public static InteractionResult use(Player player) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.m_41619_())
                continue;
            PlayerInteractEvent.RightClickItem event = FORGE_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
            // Only SUCCESS ends the loop here, while the game stops on any result that consumes
            // the action.
            if ((event.isCanceled() ? event.getCancellationResult() : stack.m_41720_().m_7203_(player.f_19853_, player, hand).result()) == InteractionResult.SUCCESS)
                return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    public static InteractionResult useOn(Player player, BlockPos pos) {
        PlayerInteractEvent.RightClickBlock event = FORGE_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos));
        // When no handler cancels, this gives PASS without letting the block or item act, as the
        // game then would.
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }

    // a hit: what the hurt and then the damage event leave is taken from the target's health
    public static float attack(LivingEntity target, DamageSource source, float amount) {
        // The game fires an attack event before this and reduces the amount for armor and
        // absorption between the two events; this stub does neither.
        LivingHurtEvent hurt = FORGE_BUS.post(new LivingHurtEvent(target, source, amount));
        if (hurt.isCanceled() || hurt.getAmount() <= 0)
            return 0;
        LivingDamageEvent damage = FORGE_BUS.post(new LivingDamageEvent(target, source, hurt.getAmount()));
        float taken = damage.isCanceled() ? 0 : damage.getAmount();
        // Health drops with no death or invulnerability handling.
        target.health -= taken;
        return taken;
    }

    public static List<String> tooltip(ItemStack stack) {
        ResourceLocation id = Registry.f_122827_.m_7981_(stack.m_41720_());
        List<Component> lines = new ArrayList<>(List.of(new TranslatableComponent("item." + id.namespace() + "." + id.path())));
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        FORGE_BUS.post(new ItemTooltipEvent(stack, null, lines));
        return lines.stream().map(Component::getString).toList();
    }

    public static void join(Player player) {
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        Minecraft.m_91087_().f_91073_.players.add(player);
        Minecraft.m_91087_().f_91074_ = player;
    }

    public static void clientTick() {
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        Minecraft.m_91087_().f_91061_.tick();
    }

    // boots in run/ and plays each job once with the weapon, oil and target given
    public static void main(String[] args) throws Exception {
        boot(Path.of("run"));
        for (ModConfig config : ModLoadingContext.get().configs)
            System.out.println("run/config/" + config.fileName() + ":\n" + Files.readString(Path.of("run/config/" + config.fileName())));
        Level level = new Level(false);
        Player player = spawn("minecraft:player", level);
        ItemStack weapon = stack(args[0]);
        player.m_21008_(InteractionHand.MAIN_HAND, weapon);
        player.m_21008_(InteractionHand.OFF_HAND, stack(args[1]));
        System.out.println("items " + Registry.f_122827_.byId.keySet() + "\noil tooltip " + tooltip(player.m_21206_()) + "\nuse " + use(player)
                + ": weapon " + weapon + ", offhand " + player.m_21206_() + ", sounds " + level.sounds + ", message " + (player.message == null ? null : player.message.getString())
                + "\nweapon tooltip " + tooltip(weapon));

        LivingEntity target = spawn(args[2], level);
        ThrownTrident trident = weapon.m_41720_() instanceof TridentItem ? new ThrownTrident(level, weapon) : null;
        float dealt = attack(target, trident == null ? new DamageSource("player", player, player) : new DamageSource("trident", trident, player), 6);
        System.out.println((trident == null ? "melee" : "thrown") + " hit at 6: dealt " + dealt + ", effects " + target.effects
                + ", fire ticks " + target.fireTicks + ", weapon " + (trident == null ? weapon : trident.item()));

        join(player);
        for (int i = 0; i < 100; i++)
            clientTick();
        long drops = Minecraft.m_91087_().f_91061_.made.stream().filter(p -> p.m_7556_() == ParticleRenderType.f_107430_).count();
        System.out.println("100 client ticks: " + drops + " drops, " + (Minecraft.m_91087_().f_91061_.made.size() - drops) + " splashes");

        BlockPos pos = new BlockPos(0, 0, 1);
        level.blocks.put(pos, Blocks.f_152476_.defaultBlockState().setValue(LayeredCauldronBlock.f_153514_, 3));
        System.out.println("wash " + useOn(player, pos) + ": weapon " + weapon + ", cauldron level " + level.m_8055_(pos).m_61143_(LayeredCauldronBlock.f_153514_));
    }

    // Forge's event bus: an event goes to the static @SubscribeEvent methods for its class, in priority order
    public static final class Bus {
        private final List<Method> handlers = new ArrayList<>();

        void register(Class<?> type) {
            for (Method method : type.getMethods())
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
                    handlers.add(method);
            handlers.sort(Comparator.comparing(m -> m.getAnnotation(SubscribeEvent.class).priority()));
        }

        public <E extends Event> E post(E event) {
            // Matches only the exact event class; Forge also delivers subclasses to a handler for
            // their parent type.
            for (Method method : handlers)
                if (method.getParameterTypes()[0] == event.getClass() && takes(method, event)
                        && (!event.isCanceled() || method.getAnnotation(SubscribeEvent.class).receiveCanceled()))
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e instanceof InvocationTargetException t ? t.getCause() : e);
                    }
            return event;
        }

        // a RegistryEvent.Register<T> reaches only the handlers for that T
        private static boolean takes(Method method, Event event) {
            if (!(event instanceof RegistryEvent.Register<?> register))
                return true;
            Type type = ((ParameterizedType) method.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
            return (type instanceof ParameterizedType p ? p.getRawType() : type) == register.type;
        }
    }
}
